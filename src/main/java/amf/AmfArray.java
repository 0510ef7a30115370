package amf;

import codec.AmfReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** AMF0 strict array: a 32-bit count and that many values. */
public class AmfArray implements AmfValue {
    public final List<AmfValue> elements = new ArrayList<>();

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(AmfType.STRICT_ARRAY.code);
        com.bumptech.glide.RtmpWireUtils.writeInt(out, elements.size());
        for (AmfValue element : elements) {
            element.writeTo(out);
        }
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        int count = com.bumptech.glide.RtmpWireUtils.readInt(in);
        for (int i = 0; i < count; i++) {
            elements.add(AmfReader.readValue(in));
        }
    }

    @Override
    public int getSize() {
        int size = 5;
        for (AmfValue element : elements) {
            size += element.getSize();
        }
        return size;
    }
}
