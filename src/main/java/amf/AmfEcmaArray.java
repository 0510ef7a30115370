package amf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** AMF0 ECMA array: an object preceded by a 32-bit count of its entries. */
public class AmfEcmaArray extends AmfObject {
    @Override
    protected AmfType type() {
        return AmfType.ECMA_ARRAY;
    }

    @Override
    protected void writeHeader(OutputStream out) throws IOException {
        com.bumptech.glide.RtmpWireUtils.writeInt(out, properties.size());
    }

    @Override
    protected int headerSize() {
        return 4;
    }

    @Override
    public void readFrom(InputStream in) throws IOException {
        // The count is only a hint; the entries end with the object-end marker as in an object.
        com.bumptech.glide.RtmpWireUtils.readInt(in);
        super.readFrom(in);
    }
}
