package app.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * RTMP window acknowledgement size: the number of bytes a peer may receive before it must send an
 * acknowledgement.
 */
public final class WindowSizePacket extends RtmpMessage {
    public int windowSize;

    public WindowSizePacket(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        windowSize = com.bumptech.glide.RtmpWireUtils.readInt(inputStream);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, windowSize);
    }

    @Override
    public final String toString() {
        return "RTMP Window Acknowledgment Size: " + windowSize;
    }
}
