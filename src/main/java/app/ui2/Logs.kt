package app.ui2

object Logs {
    /** Error and warning lines of the app log, written through [LogHolder]. */
    object Logger {
        @JvmStatic fun error(vararg args: Any?) = LogHolder.e(*args)
        @JvmStatic fun warn(vararg args: Any?) = LogHolder.w(*args)
        @JvmStatic fun info(vararg args: Any?) = LogHolder.i(*args)
        @JvmStatic fun debug(vararg args: Any?) = LogHolder.d(*args)
    }

    @JvmField val logger = Logger

    /** The same logger, under the name some callers use. */
    @JvmField val tree = Logger
}
