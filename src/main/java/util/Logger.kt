package util

import android.util.Log

/**
 * Writes to the Android log: with a tag as (tag, message), or under [TAG] with its arguments
 * joined into one line.
 */
object Logger {
    const val TAG = "IvpLog"

    /** This logger, for callers that log through Logger.tree. */
    @JvmStatic val tree: Logger
        get() = this

    private fun line(args: Array<out Any?>) = args.joinToString(" ") { it.toString() }

    @JvmStatic fun d(vararg args: Any?) { Log.d(TAG, line(args)) }
    @JvmStatic fun i(vararg args: Any?) { Log.i(TAG, line(args)) }
    @JvmStatic fun info(vararg args: Any?) { Log.i(TAG, line(args)) }
    @JvmStatic fun log(vararg args: Any?) { Log.i(TAG, line(args)) }
    @JvmStatic fun e(vararg args: Any?) { Log.e(TAG, line(args)) }

    @JvmStatic fun debug(tag: String?, message: Any?) { Log.d(tag ?: TAG, message.toString()) }
    @JvmStatic fun verbose(tag: String?, message: Any?) { Log.v(tag ?: TAG, message.toString()) }
    @JvmStatic fun info(tag: String?, message: Any?) { Log.i(tag ?: TAG, message.toString()) }
    @JvmStatic fun log(tag: String?, message: Any?) { Log.i(tag ?: TAG, message.toString()) }
}
