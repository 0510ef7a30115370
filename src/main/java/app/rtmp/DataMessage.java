/*
 * RTMP data message: the body is a name string followed by AMF values, read until their summed
 * sizes reach header.rowStride with at least one value read, and written back as the name plus the
 * value list or an AMF null marker.
 */
package app.rtmp;

import amf.AmfString;
import amf.AmfValue;
import codec.AmfReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataMessage extends AmfMessage {
    public String name;

    public DataMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        name = AmfString.readString(inputStream, false);

        int size = AmfString.sizeOf(name, false);
        do {
            AmfValue object = AmfReader.readValue(inputStream);
            addObject(object);
            size += object.getSize();
        } while (size < header.rowStride);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        AmfString.writeString(outputStream, name, false);
        writeObjects(outputStream);
    }
}
