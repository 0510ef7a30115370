/*
 * Holds one chunk stream's state: the current and previous headers, the partial payload, and a
 * millisecond clock whose elapsedSinceLast returns the time since its last call and records the
 * new time.
 */
package app.chat;

import app.rtmp.ChunkStreamInfo;

import java.io.ByteArrayOutputStream;

public final class ChunkState {
    public static long clockBase;
    public ChunkStreamInfo header;
    public ChunkStreamInfo previousHeader;
    public long lastTimestamp;
    public ByteArrayOutputStream payloadBuffer;

    public final long elapsedSinceLast() {
        long current = System.nanoTime() / 1000000L;
        long diff = current - this.lastTimestamp;
        this.lastTimestamp = current;
        return diff;
    }

}
