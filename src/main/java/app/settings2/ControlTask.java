/*
 * Deferred task that acts on one push stream of an Http2Connection, chosen by type. It either
 * sends a CANCEL reset and then forgets the pending push request, or only forgets it. invoke
 * dispatches on type, and the removal from currentPushRequests is done while holding the
 * connection's monitor.
 */
package app.settings2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.IOException;
import java.util.List;

public final class ControlTask implements Function0 {
    public final int type;
    public final Http2Connection connection;
    public final int streamId;

    public ControlTask(Http2Connection connection, int i, Object obj, int type) {
        this.type = type;
        this.connection = connection;
        this.streamId = i;
    }

    private Object cancelStream() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        http2Connection.pushObserver.getClass();
        try {
            // If writing the reset throws IOException, the catch skips the removal, so the push
            // request stays in currentPushRequests.
            http2Connection.writer.rstStream(i, CancelReason.CANCEL);
            synchronized (http2Connection) {
                http2Connection.currentPushRequests.remove(i);
            }
        } catch (IOException unused) {
        }
        return Unit.INSTANCE;
    }

    private Object removeStream() {
        Http2Connection http2Connection = this.connection;
        int i = this.streamId;
        http2Connection.pushObserver.getClass();
        synchronized (http2Connection) {
            http2Connection.currentPushRequests.remove(i);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return cancelStream();
            case 1:
                return removeStream();
            // Any type other than 0 or 1, including 2 from the list constructor, resets the stream
            // and removes it just as type 0 does.
            default:
                Http2Connection http2Connection = this.connection;
                int i = this.streamId;
                http2Connection.pushObserver.getClass();
                try {
                    http2Connection.writer.rstStream(i, CancelReason.CANCEL);
                    synchronized (http2Connection) {
                        http2Connection.currentPushRequests.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The list and flag arguments are not kept; this form always builds a type 2 task.
     */
    public ControlTask(Http2Connection connection, int i, List list, boolean z) {
        this.type = 2;
        this.connection = connection;
        this.streamId = i;
    }
}
