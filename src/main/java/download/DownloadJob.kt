package download

import java.util.concurrent.atomic.AtomicLong

/**
 * One download task as its dispatcher sees it: the id that its log lines name, the listener that
 * receives its stages, whether they are posted to the UI thread, and the progress interval with
 * the time of the last progress call.
 */
class DownloadJob(
    val id: Int,
    val listener: TaskListener,
    val autoCallbackToUiThread: Boolean = true,
    val minCallbackInterval: Long = 0L,
) {
    val lastCallbackTime = AtomicLong()
}
