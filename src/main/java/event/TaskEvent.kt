package event

import download.DownloadJob

/**
 * A fetch stage of [task], posted to the UI thread: [kind] 1 is the fetch start, 0 its end and 2 a
 * progress step, each handed to the task's listener with [index] and [bytes].
 */
class TaskEvent(private val task: DownloadJob, private val index: Int, private val bytes: Long, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> task.listener.onFetchStart(task, index, bytes)
            0 -> task.listener.onFetchEnd(task, index, bytes)
            2 -> task.listener.onProgress(task, index, bytes)
        }
    }
}
