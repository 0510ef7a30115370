package app.ui2

import android.util.Log

/**
 * The app's log front: each call joins its arguments (or the text a lambda builds) into one line
 * and writes it to the Android log under [TAG] at the call's level.
 */
object LogHolder {
    const val TAG = "IvpLog"

    fun message(args: Array<out Any?>): String = args.joinToString(" ") { it.toString() }

    @JvmStatic fun d(vararg args: Any?) { Log.d(lineTag(), message(args)) }
    fun d(block: () -> Any?) { Log.d(lineTag(), block().toString()) }
    @JvmStatic fun logd(vararg args: Any?) { Log.d(lineTag(), message(args)) }

    @JvmStatic fun i(vararg args: Any?) { Log.i(lineTag(), message(args)) }
    @JvmStatic fun log(vararg args: Any?) { Log.i(lineTag(), message(args)) }
    fun log(block: () -> Any?) { Log.i(lineTag(), block().toString()) }
    @JvmStatic fun logInfo(vararg args: Any?) { Log.i(lineTag(), message(args)) }
    fun logInfo(block: () -> Any?) { Log.i(lineTag(), block().toString()) }

    @JvmStatic fun v(vararg args: Any?) { Log.v(lineTag(), message(args)) }
    @JvmStatic fun logVerbose(vararg args: Any?) { Log.v(lineTag(), message(args)) }
    @JvmStatic fun debug(vararg args: Any?) { Log.d(lineTag(), message(args)) }
    @JvmStatic fun logDebug(vararg args: Any?) { Log.d(lineTag(), message(args)) }
    @JvmStatic fun info(vararg args: Any?) { Log.i(lineTag(), message(args)) }
    /** The debug level under the name some callers use (logger.flush(...)). */
    @JvmStatic fun flush(vararg args: Any?) { Log.d(lineTag(), message(args)) }

    @JvmStatic fun w(vararg args: Any?) { Log.w(lineTag(), message(args)) }
    @JvmStatic fun warn(vararg args: Any?) { Log.w(lineTag(), message(args)) }
    @JvmStatic fun logWarn(vararg args: Any?) { Log.w(lineTag(), message(args)) }
    @JvmStatic fun logWarning(vararg args: Any?) { Log.w(lineTag(), message(args)) }

    @JvmStatic fun e(vararg args: Any?) { Log.e(lineTag(), message(args)) }
    @JvmStatic fun loge(vararg args: Any?) { Log.e(lineTag(), message(args)) }
    @JvmStatic fun logError(vararg args: Any?) { Log.e(lineTag(), message(args)) }
    @JvmStatic fun error(vararg args: Any?) { Log.e(lineTag(), message(args)) }
    @JvmStatic fun logFatal(vararg args: Any?) { Log.wtf(lineTag(), message(args)) }

    /** The logger that callers take as `LogHolder.logger` (or callbackHub, instance, hub, logSupplier) and call at a level (debug, info, ...). */
    @JvmField val logger: LogHolder = this
    @JvmStatic val callbackHub: LogHolder get() = this
    @JvmStatic val instance: LogHolder get() = this
    @JvmStatic val hub: LogHolder get() = this
    @JvmStatic val logSupplier: LogHolder get() = this

    /** The info level under the LOG name some callers import (LogHolder.LOG.info(...)). */
    object LOG {
        @JvmStatic fun info(vararg args: Any?) = i(*args)
    }

    private val sessionAction = ThreadLocal<String>()

    /** The tag for this thread's next line: the one set by [setSessionAction], if any (then cleared), else [TAG]. */
    private fun lineTag(): String {
        val tag = sessionAction.get()
        sessionAction.remove()
        return tag ?: TAG
    }

    /** Tags this thread's next line with [action] (used once, then [TAG] again). */
    @JvmStatic fun setSessionAction(action: String) { sessionAction.set(action) }

    /** Tags this thread's next tagged line with [tag] (as setSessionAction) and returns the logger for the level call. */
    @JvmStatic fun tag(tag: String): LogHolder { setSessionAction(tag); return this }

    /** Writes one debug line under the tag set by [setSessionAction], if any, and clears it. */
    @JvmStatic fun invokeWithRecycling(vararg args: Any?) {
        val tag = sessionAction.get()
        sessionAction.remove()
        Log.d(tag ?: TAG, message(args))
    }

    /** A response or stored value that could not be parsed. */
    @JvmStatic fun logParseError(vararg args: Any?) { Log.e(lineTag(), "parse error " + message(args)) }
}
