/*
 * RTMP audio message; AmfMessage's raw-byte payload handling is used unchanged.
 */
package app.rtmp;

/**
 * 音频数据按原始字节读写。
 */
public final class AudioMessage extends AmfMessage {
    public AudioMessage(final ChunkStreamInfo info) {
        super(info);
    }

    @Override
    public final String toString() {
        return "RTMP Audio";
    }
}
