package resource

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2

/**
 * An OkDownload listener that hands on the start and the end of a task, the end cause as a code:
 * 1 completed, 2 error, 3 cancelled, 4 file busy, 5 same task busy, 6 pre-allocation failed.
 */
abstract class DownloadStatusCallback : DownloadListener2() {
    abstract fun onTaskStart(task: DownloadTask)

    abstract fun onTaskEnd(task: DownloadTask, cause: Int, e: Exception?)

    final override fun taskStart(task: DownloadTask) = onTaskStart(task)

    final override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) =
        onTaskEnd(task, cause.ordinal + 1, realCause)
}
