package amf;

import codec.AmfReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** AMF0 boolean: one byte, non-zero for true. */
public class AmfBoolean implements AmfValue {
    public boolean value;

    public AmfBoolean() {
    }

    public AmfBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(AmfType.BOOLEAN.code);
        out.write(value ? 1 : 0);
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        value = AmfReader.readByte(in) != 0;
    }

    @Override
    public int getSize() {
        return 2;
    }
}
