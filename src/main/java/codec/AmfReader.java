package codec;

import amf.AmfArray;
import amf.AmfBoolean;
import amf.AmfEcmaArray;
import amf.AmfNull;
import amf.AmfNumber;
import amf.AmfObject;
import amf.AmfString;
import amf.AmfType;
import amf.AmfValue;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads one AMF0 value, type marker first. */
public final class AmfReader {
    private AmfReader() {
    }

    public static AmfValue readValue(InputStream in) throws IOException {
        AmfValue value;
        switch (AmfType.fromCode(readByte(in))) {
            case NUMBER:
                value = new AmfNumber();
                break;
            case BOOLEAN:
                value = new AmfBoolean();
                break;
            case STRING:
                value = new AmfString();
                break;
            case OBJECT:
                value = new AmfObject();
                break;
            case NULL:
            case UNDEFINED:
                value = new AmfNull();
                break;
            case ECMA_ARRAY:
                value = new AmfEcmaArray();
                break;
            case STRICT_ARRAY:
                value = new AmfArray();
                break;
            default:
                throw new IOException("Unexpected AMF0 object end marker");
        }
        value.readFrom(in);
        return value;
    }

    public static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException("Unexpected EOF in AMF0 data");
        }
        return b;
    }
}
