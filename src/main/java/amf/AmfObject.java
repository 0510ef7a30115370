package amf;

import codec.AmfReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/** AMF0 object: key/value pairs closed by an empty key and the object-end marker. */
public class AmfObject implements AmfValue {
    public final LinkedHashMap<String, AmfValue> properties = new LinkedHashMap<>();

    public AmfValue get(String key) {
        return properties.get(key);
    }

    public void put(String key, AmfValue value) {
        properties.put(key, value);
    }

    public void put(String key, String value) {
        properties.put(key, new AmfString(value));
    }

    public void put(String key, double value) {
        properties.put(key, new AmfNumber(value));
    }

    public void put(String key, boolean value) {
        properties.put(key, new AmfBoolean(value));
    }

    protected AmfType type() {
        return AmfType.OBJECT;
    }

    protected void writeHeader(OutputStream out) throws IOException {
    }

    protected int headerSize() {
        return 0;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(type().code);
        writeHeader(out);
        for (Map.Entry<String, AmfValue> entry : properties.entrySet()) {
            AmfString.writeString(out, entry.getKey(), true);
            entry.getValue().writeTo(out);
        }
        out.write(0);
        out.write(0);
        out.write(AmfType.OBJECT_END.code);
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        while (true) {
            String key = AmfString.readString(in, true);
            if (key.isEmpty()) {
                int marker = AmfReader.readByte(in);
                if (marker != AmfType.OBJECT_END.code) {
                    throw new IOException("Expected AMF0 object end, got " + marker);
                }
                return;
            }
            properties.put(key, AmfReader.readValue(in));
        }
    }

    @Override
    public int getSize() {
        int size = 1 + headerSize();
        for (Map.Entry<String, AmfValue> entry : properties.entrySet()) {
            size += AmfString.sizeOf(entry.getKey(), true) + entry.getValue().getSize();
        }
        return size + 3;
    }
}
