// Stand-in for the Alipay SDK's statistic log of one pay call and its local record store.
package biz

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/** The lines one pay call logs, each "tag|key|content". */
class StatisticLog {
    private val lines = ArrayList<String>()

    fun write(tag: String?, content: String?) = write(tag, "", content)

    fun write(tag: String?, key: String?, content: String?) {
        synchronized(lines) { lines.add("$tag|$key|$content") }
    }

    /** The whole log as one record, headed by [publicKey]. */
    fun wrap(publicKey: String?): String =
        synchronized(lines) { (listOf(publicKey.orEmpty()) + lines).joinToString("\n") }

    companion object {
        @JvmStatic
        fun stackTraceOf(throwable: Throwable?): String {
            throwable ?: return ""
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            return writer.toString()
        }
    }
}

/** Appends [record] and [content] to the app's statistic file, kept for a later upload. */
fun addStatisticRecord(context: Context, record: String, content: String?) {
    File(context.filesDir, "biz_statistic.log").appendText("$record\n$content\n")
}

/** Records [statistic] under [key] with [status]. */
fun reportContent(context: Context, statistic: StatisticLog, status: String?, key: String?) {
    addStatisticRecord(context, statistic.wrap(key), status)
}

fun logException(throwable: Throwable) {
    Log.w("biz", throwable)
}
