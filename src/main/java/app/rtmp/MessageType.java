package app.rtmp;

import java.util.HashMap;

/**
 * RTMP message types with their type ids; the order is the one the readers switch on.
 */
public enum MessageType {
    SET_CHUNK_SIZE(0x01),
    ABORT(0x02),
    ACKNOWLEDGEMENT(0x03),
    USER_CONTROL_MESSAGE(0x04),
    WINDOW_ACKNOWLEDGEMENT_SIZE(0x05),
    SET_PEER_BANDWIDTH(0x06),
    AUDIO(0x08),
    VIDEO(0x09),
    DATA_AMF3(0x0F),
    SHARED_OBJECT_AMF3(0x10),
    COMMAND_AMF3(0x11),
    DATA_AMF0(0x12),
    COMMAND_AMF0(0x14),
    SHARED_OBJECT_AMF0(0x13),
    AGGREGATE_MESSAGE(0x16);

    private static final HashMap<Byte, MessageType> byCode = new HashMap<>();

    static {
        for (MessageType type : MessageType.values()) {
            byCode.put(type.code, type);
        }
    }

    public final byte code;

    MessageType(int code) {
        this.code = (byte) code;
    }

    public static MessageType fromValue(byte code) {
        MessageType type = byCode.get(code);
        if (type == null) {
            throw new IllegalArgumentException("Unknown message type byte: " + Integer.toHexString(code & 0xFF));
        }
        return type;
    }
}
