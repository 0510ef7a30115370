/*
 * Base for HTTP/2 stream handlers: subclasses must handle each stream event, while reacting to
 * connection settings is optional and does nothing by default.
 */
package app.settings2

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings as Http2Settings

abstract class SettingsHandler {

    @Throws(java.io.IOException::class)
    abstract fun handleEvent(stream: Http2Stream)

    open fun applySettings(connection: Http2Connection?, settings: Http2Settings) {
    }

    companion object {
        /**
         * Shared RefusedStreamHandler instance, exposed as a static field to Java callers.
         */
        @JvmField
        val DEFAULT: RefusedStreamHandler = RefusedStreamHandler()
    }
}
