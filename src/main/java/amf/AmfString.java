package amf;

import codec.AmfReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * AMF0 string: a 16-bit length and UTF-8 bytes. Object keys (isKey) are written without the type
 * marker.
 */
public class AmfString implements AmfValue {
    public String value;

    public AmfString() {
    }

    public AmfString(String value) {
        this.value = value;
    }

    public static String readString(InputStream in, boolean isKey) throws IOException {
        if (!isKey) {
            AmfReader.readByte(in);
        }
        int length = (AmfReader.readByte(in) << 8) | AmfReader.readByte(in);
        byte[] bytes = new byte[length];
        com.bumptech.glide.RtmpWireUtils.readFully(in, bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeString(OutputStream out, String string, boolean isKey) throws IOException {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (!isKey) {
            out.write(AmfType.STRING.code);
        }
        out.write((byte) (bytes.length >>> 8));
        out.write((byte) bytes.length);
        out.write(bytes);
    }

    public static int sizeOf(String string, boolean isKey) {
        return (isKey ? 0 : 1) + 2 + string.getBytes(StandardCharsets.UTF_8).length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        writeString(out, value, false);
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        value = readString(in, true);
    }

    @Override
    public int getSize() {
        return sizeOf(value, false);
    }
}
