/*
 * Timeout bound to an Http2Stream. When it fires, the stream is cancelled and the connection
 * checks its peer's liveness with a ping.
 */
package app.settings2;

import buffer.Timeout;

import gift.DispatchLambdaLibraryCopies;

import java.net.SocketTimeoutException;

import app.svg.SvgUtils;

import tasks.TaskQueue;

public final class PingTimeout extends Timeout {
    public final Http2Stream writer;

    public PingTimeout(Http2Stream http2Stream) {
        this.writer = http2Stream;
    }

    public final void checkTimeout() throws SocketTimeoutException {
        if (isTimedOut()) {
            throw new SocketTimeoutException("timeout");
        }
    }

    @Override
    public final void onTimeout() {
        this.writer.closeLater(CancelReason.CANCEL);
        Http2Connection http2Connection = this.writer.connection;
        synchronized (http2Connection) {
            long j = http2Connection.pingsReceived;
            long j2 = http2Connection.pingsSent;
            // A ping is scheduled only if every sent ping has been answered. For example, 2
            // received of 2 sent raises sent to 3, while 2 received of 3 sent returns early.
            if (j >= j2) {
                http2Connection.pingsSent = 1 + j2;
                // Expect the answer within one second
                http2Connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
            } else {
                return;
            }
        }
        // Scheduled outside the lock with zero delay on the connection's task runner, under a name
        // built from the connection name.
        TaskQueue.schedule(http2Connection.taskRunner, SvgUtils.concat(new StringBuilder(), http2Connection.connectionName, " ping"), 0L, new DispatchLambdaLibraryCopies(8, http2Connection), 6);
    }
}
