/*
 * RTMP Acknowledgement message whose whole body is one int, sequenceNumber: readPayload fills it
 * from the stream and writePayload writes the same field back, both through the shared wire
 * helper's int read and write.
 */
package app.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AcknowledgementMessage extends RtmpMessage {
    public int sequenceNumber;

    public AcknowledgementMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        sequenceNumber = com.bumptech.glide.RtmpWireUtils.readInt(inputStream);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, sequenceNumber);
    }

    @Override
    public final String toString() {
        return "RTMP Acknowledgment (sequence number: " + sequenceNumber + ")";
    }
}
