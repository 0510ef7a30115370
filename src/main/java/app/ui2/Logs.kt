package app.ui2

object Logs {
    /** Error and warning lines of the app log, written through [LogHolder]. */
    object Logger {
        @JvmStatic fun error(vararg args: Any?) = LogHolder.e(*args)
        @JvmStatic fun warn(vararg args: Any?) = LogHolder.w(*args)
    }

    @JvmField val logger = Logger
}
