/*
 * RTMP Set Peer Bandwidth message: an int bandwidth followed by one limit-type byte, read and
 * written in that order.
 */
package app.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SetPeerBandwidthMessage extends RtmpMessage {
    public int bandwidth;
    public PeerBandwidthLimitType limitType;

    public SetPeerBandwidthMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        bandwidth = com.bumptech.glide.RtmpWireUtils.readInt(inputStream);
        final int readValue = inputStream.read();

        // A byte with no matching code, or -1 at end of stream, leaves limitType null.
        limitType = PeerBandwidthLimitType.byCode.get(readValue);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, bandwidth);
        // Only the low 8 bits of the code are written.
        outputStream.write(limitType.code);
    }

    @Override
    public final String toString() {
        return "RTMP Set Peer Bandwidth";
    }
}
