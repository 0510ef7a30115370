package download

import breakpoint.BreakpointRecord

/** Receives the stages of a download task, from start through trial, connections and fetches to end. */
interface TaskListener {
    fun onTaskStart(task: DownloadJob)

    fun onTrialStart(task: DownloadJob, requestHeader: MutableMap<String?, MutableList<String?>?>?)

    fun onTrialEnd(task: DownloadJob, responseCode: Int, responseHeader: MutableMap<String?, MutableList<String?>?>?)

    fun onDownloadStart(task: DownloadJob, cause: BreakpointRecord, model: Int)

    fun onDownloadResume(task: DownloadJob, cause: BreakpointRecord)

    fun onConnectStart(task: DownloadJob, mBlockIndex: Int, headers: MutableMap<String?, MutableList<String?>?>?)

    fun onConnectEnd(mBlockIndex: Int, responseCode: Int, headers: MutableMap<String?, MutableList<String?>?>?, task: DownloadJob)

    fun onFetchStart(task: DownloadJob, blockIndex: Int, increaseBytes: Long)

    fun onProgress(task: DownloadJob, currentOffset: Int, totalLength: Long)

    fun onFetchEnd(task: DownloadJob, blockIndex: Int, contentLength: Long)

    fun onTaskEnd(s: DownloadJob, endStatus: Int, realCause: Exception?)
}
