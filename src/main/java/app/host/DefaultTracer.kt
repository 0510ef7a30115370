package app.host

import android.util.Log

/** The tracer that every record reaches: it writes to the Android log at the record's level. */
class DefaultTracer : Tracer() {
    override fun trace(level: Int, thread: Thread, time: Long, tag: String?, msg: String?, tr: Throwable?) {
        val text = if (tr != null) "$msg\n${Log.getStackTraceString(tr)}" else msg.orEmpty()
        val priority = when (level) {
            1 -> Log.VERBOSE
            2 -> Log.DEBUG
            4 -> Log.INFO
            8 -> Log.WARN
            16 -> Log.ERROR
            else -> Log.ASSERT
        }
        Log.println(priority, tag ?: "", text)
    }

    companion object {
        @JvmField
        val instance = DefaultTracer()
    }
}
