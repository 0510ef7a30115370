package app.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * RTMP user control message: a two-byte event type followed by its event data (one 32-bit value,
 * two for SET_BUFFER_LENGTH: the stream id and the buffer length).
 */
public final class ReplyPacket extends RtmpMessage {
    public ControlReplyType eventType;
    public int[] eventData;

    public ReplyPacket(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        final int high = inputStream.read();
        final int low = inputStream.read();
        if ((high | low) < 0) {
            throw new java.io.EOFException("Unexpected EOF while reading a user control event");
        }
        eventType = ControlReplyType.fromValue((high << 8) | low);
        eventData = new int[eventType == ControlReplyType.SET_BUFFER_LENGTH ? 2 : 1];
        for (int i = 0; i < eventData.length; i++) {
            eventData[i] = com.bumptech.glide.RtmpWireUtils.readInt(inputStream);
        }
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        outputStream.write((byte) (eventType.code >>> 8));
        outputStream.write((byte) eventType.code);
        if (eventData != null) {
            for (final int value : eventData) {
                com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, value);
            }
        }
    }

    @Override
    public final String toString() {
        return "RTMP User Control (type: " + eventType + ")";
    }
}
