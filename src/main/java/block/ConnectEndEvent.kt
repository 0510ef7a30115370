package block

import download.DownloadJob

/** The end of a block's connection, posted to the UI thread and handed to the task's listener. */
class ConnectEndEvent(
    private val blockIndex: Int,
    private val responseCode: Int,
    private val headers: MutableMap<String?, MutableList<String?>?>?,
    private val task: DownloadJob,
) : Runnable {
    override fun run() {
        task.listener.onConnectEnd(blockIndex, responseCode, headers, task)
    }
}
