/*
 * Handler that answers each stream event by closing that stream with REFUSED_STREAM and no cause.
 */
package app.settings2;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Stream;

public final class RefusedStreamHandler extends SettingsHandler {
    @Override
    public final void handleEvent(Http2Stream http2Stream) throws java.io.IOException {
        http2Stream.close(ErrorCode.REFUSED_STREAM, null);
    }
}
