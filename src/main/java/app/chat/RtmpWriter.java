package app.chat;

import android.util.Log;

import app.rtmp.RtmpMessage;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes RTMP messages to the connection's socket stream, each chunked on its chunk stream, whose
 * state keeps the header last sent there.
 */
public final class RtmpWriter {
    private final BufferedOutputStream out;
    private final RtmpSession session;

    public RtmpWriter(OutputStream out, RtmpSession session) {
        this.out = new BufferedOutputStream(out);
        this.session = session;
    }

    public synchronized void send(RtmpMessage message) {
        ChunkState state = session.getChunkState(message.header.interlacePass);
        try {
            // The message's own header is the one its continuation chunks (type 3) follow.
            state.previousHeader = message.header;
            message.writeChunked(out, state);
            out.flush();
        } catch (IOException e) {
            Log.e("RtmpWriter", "send failed", e);
        }
    }

    public synchronized void close() {
        try {
            out.close();
        } catch (IOException e) {
            Log.e("RtmpWriter", "close failed", e);
        }
    }
}
