package amf;

import java.io.InputStream;
import java.io.IOException;
import java.io.OutputStream;

/** AMF0 null (also read for undefined): the marker alone. */
public class AmfNull implements AmfValue {
    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(AmfType.NULL.code);
    }

    @Override
    public void readFrom(InputStream in) {
    }

    @Override
    public int getSize() {
        return 1;
    }
}
