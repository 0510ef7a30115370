package amf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** AMF0 number: an IEEE 754 double, big-endian. */
public class AmfNumber implements AmfValue {
    public double value;

    public AmfNumber() {
    }

    public AmfNumber(double value) {
        this.value = value;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(AmfType.NUMBER.code);
        com.bumptech.glide.RtmpWireUtils.writeDouble(out, value);
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        value = com.bumptech.glide.RtmpWireUtils.readDouble(in);
    }

    @Override
    public int getSize() {
        return 9;
    }
}
