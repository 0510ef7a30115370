package event

import download.DownloadJob

/**
 * A connection stage of [task], posted to the UI thread: [kind] 1 is the start of block [value]'s
 * connection, 0 the end of the trial with response code [value].
 */
class TrialEvent(
    private val value: Int,
    private val kind: Int,
    private val headers: MutableMap<String?, MutableList<String?>?>?,
    private val task: DownloadJob,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            task.listener.onConnectStart(task, value, headers)
        } else {
            task.listener.onTrialEnd(task, value, headers)
        }
    }
}
