package amf;

/**
 * AMF0 type markers.
 */
public enum AmfType {
    NUMBER(0x00),
    BOOLEAN(0x01),
    STRING(0x02),
    OBJECT(0x03),
    NULL(0x05),
    UNDEFINED(0x06),
    ECMA_ARRAY(0x08),
    OBJECT_END(0x09),
    STRICT_ARRAY(0x0A);

    public final byte code;

    AmfType(int code) {
        this.code = (byte) code;
    }

    public static AmfType fromCode(int code) {
        for (AmfType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown AMF0 type marker: " + code);
    }
}
