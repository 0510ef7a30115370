package app.ui2

import android.util.Log

/**
 * The app log under its level names: each call writes its arguments as one line through
 * [LogHolder] (tag [LogHolder.TAG]). [logger] offers the same levels for callers that log through
 * a logger object.
 */
object AppLog {
    @JvmStatic fun verbose(vararg args: Any?) { Log.v(LogHolder.TAG, LogHolder.message(args)) }
    @JvmStatic fun debug(vararg args: Any?) = LogHolder.d(*args)
    @JvmStatic fun i(vararg args: Any?) = LogHolder.i(*args)
    @JvmStatic fun info(vararg args: Any?) = LogHolder.i(*args)
    @JvmStatic fun w(vararg args: Any?) = LogHolder.w(*args)
    @JvmStatic fun error(vararg args: Any?) = LogHolder.e(*args)
    @JvmStatic fun e(vararg args: Any?) = LogHolder.e(*args)

    /** The app log as a logger object: [log] writes at info level. */
    object Logger {
        @JvmStatic fun log(vararg args: Any?) = LogHolder.i(*args)
        @JvmStatic fun debug(vararg args: Any?) = LogHolder.d(*args)
        @JvmStatic fun info(vararg args: Any?) = LogHolder.i(*args)
        @JvmStatic fun warn(vararg args: Any?) = LogHolder.w(*args)
        @JvmStatic fun error(vararg args: Any?) = LogHolder.e(*args)
    }

    @JvmField val logger = Logger
}
