/*
 * The four RTMP chunk header formats; each code fills the top two bits of a chunk's first header
 * byte, and byCode maps a code byte back to its constant.
 */
package app.rtmp;

import java.util.HashMap;

/**
 * 定义了4种分块类型，按由大到小排列
 */
public enum ChunkType {
    TYPE_0_FULL(0x0),
    TYPE_1_RELATIVE_LARGE(0x1),
    TYPE_2_RELATIVE_TIMESTAMP_ONLY(0x2),
    TYPE_3_RELATIVE_SINGLE_BYTE(0x3);

    public static final HashMap<Byte, ChunkType> byCode = new HashMap<>();

    static {
        for (ChunkType type : ChunkType.values()) {
            byCode.put(type.code, type);
        }
    }

    public final byte code;

    ChunkType(int code) {
        this.code = (byte) code;
    }
}
