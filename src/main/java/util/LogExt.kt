package util

import android.util.Log

/** Logs its arguments, joined into one line, under [Logger.TAG] at info level. */
fun logInfo(vararg args: Any?) {
    Log.i(Logger.TAG, args.joinToString(" ") { it.toString() })
}

/** Logs the text the block builds at info level; the block runs only here. */
fun logInfo(block: () -> Any?) {
    Log.i(Logger.TAG, block().toString())
}

/** Logs its arguments, joined into one line, at debug level. */
fun logDebug(vararg args: Any?) {
    Log.d(Logger.TAG, args.joinToString(" ") { it.toString() })
}

/** Logs the text the block builds at debug level. */
fun logDebug(block: () -> Any?) {
    Log.d(Logger.TAG, block().toString())
}

/** Logs this text at info level. */
fun String.logInfo() {
    Log.i(Logger.TAG, this)
}

/** Logs this text at warning level. */
fun String.logWarn() {
    Log.w(Logger.TAG, this)
}

/** Logs this text at error level. */
fun String.logError() {
    Log.e(Logger.TAG, this)
}
