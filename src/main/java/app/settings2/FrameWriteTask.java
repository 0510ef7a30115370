/*
 * Deferred task that writes a WINDOW_UPDATE frame granting increment bytes to streamId on the
 * connection's writer.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

public final class FrameWriteTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public FrameWriteTask(Http2Connection http2Connection, int i, long j) {
        this.connection = http2Connection;
        this.streamId = i;
        this.increment = j;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int i = this.streamId;
        long j = this.increment;
        try {
            connection.writer.windowUpdate(i, j);
        } catch (IOException e) {
            CancelReason cancelReason = CancelReason.PROTOCOL_ERROR;
            connection.close(cancelReason, cancelReason, e);
        }
        return Unit.INSTANCE;
    }
}
