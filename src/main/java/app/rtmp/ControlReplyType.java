package app.rtmp;

import java.util.HashMap;

/**
 * RTMP user control event types with their event ids; the order is the one the readers switch on.
 */
public enum ControlReplyType {
    STREAM_BEGIN(0),
    STREAM_EOF(1),
    STREAM_DRY(2),
    SET_BUFFER_LENGTH(3),
    STREAM_IS_RECORDED(4),
    PING_REQUEST(6),
    PONG_REPLY(7),
    BUFFER_EMPTY(31),
    BUFFER_READY(32);

    private static final HashMap<Integer, ControlReplyType> byCode = new HashMap<>();

    static {
        for (ControlReplyType type : ControlReplyType.values()) {
            byCode.put(type.code, type);
        }
    }

    public final int code;

    ControlReplyType(int code) {
        this.code = code;
    }

    public static ControlReplyType fromValue(int code) {
        ControlReplyType type = byCode.get(code);
        if (type == null) {
            throw new IllegalArgumentException("Unknown user control event type: " + code);
        }
        return type;
    }
}
