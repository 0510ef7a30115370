/*
 * RTMP Window Acknowledgement Size message whose body is a single int, value, read and written
 * through the shared wire helper.
 */
package app.rtmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class WindowAckSizeMessage extends RtmpMessage {
    public int value;

    public WindowAckSizeMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final void readPayload(final InputStream inputStream) throws IOException {
        value = com.bumptech.glide.RtmpWireUtils.readInt(inputStream);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, value);
    }
}
