package app.rtmp;

/**
 * Video data, read and written as raw bytes.
 */
public final class VideoMessage extends AmfMessage {
    public VideoMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final String toString() {
        return "RTMP Video";
    }
}
