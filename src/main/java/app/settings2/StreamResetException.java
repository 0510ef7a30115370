/*
 * IOException signalling a stream reset; it keeps the error code and names it in the message.
 */
package app.settings2;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final CancelReason errorCode;

    public StreamResetException(CancelReason errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
