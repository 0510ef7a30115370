package app.settings2;

public final class RefusedStreamHandler extends SettingsHandler {
    @Override
    public final void handleEvent(Http2Stream http2Stream) {
        http2Stream.close(CancelReason.REFUSED_STREAM, null);
    }
}
