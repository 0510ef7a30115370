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
        value = com.bumptech.glide.g_2.G(inputStream);
    }

    @Override
    public final void writePayload(final ByteArrayOutputStream outputStream) throws IOException {
        com.bumptech.glide.g_2.Q(outputStream, value);
    }
}
