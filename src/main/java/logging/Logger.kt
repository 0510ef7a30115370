package logging

import android.util.Log

/**
 * Writes to the Android log under [TAG]: its arguments joined into one line, or (tag, message).
 * mark() writes the calling place.
 */
object Logger {
    const val TAG = "IvpLog"

    private fun line(args: Array<out Any?>) = args.joinToString(" ") { it.toString() }

    @JvmStatic fun d(vararg args: Any?) { Log.d(TAG, line(args)) }
    @JvmStatic fun debug(vararg args: Any?) { Log.d(TAG, line(args)) }
    @JvmStatic fun debug(tag: String?, message: String?) { Log.d(tag ?: TAG, message.toString()) }
    @JvmStatic fun info(vararg args: Any?) { Log.i(TAG, line(args)) }
    @JvmStatic fun log(vararg args: Any?) { Log.i(TAG, line(args)) }
    @JvmStatic fun log(tag: String?, message: String?) { Log.i(tag ?: TAG, message.toString()) }
    @JvmStatic fun error(vararg args: Any?) { Log.e(TAG, line(args)) }
    @JvmStatic fun warn(vararg args: Any?) { Log.w(TAG, line(args)) }

    @JvmStatic fun mark() {
        val caller = Throwable().stackTrace.getOrNull(1)
        Log.d(TAG, "at " + (caller?.toString() ?: "?"))
    }
}
