package androidx.appcompat.widget

import breakpoint.BreakpointRecord
import download.DownloadJob

/**
 * A download stage posted to the UI thread and handed to the task's listener: the end of the task
 * (with its end status and cause), or (kind 4) its start from the beginning.
 */
class DownloadCallbackTask private constructor(
    private val task: DownloadJob,
    private val kind: Int,
    private val endStatus: Int,
    private val realCause: Exception?,
    private val record: BreakpointRecord?,
    private val model: Int,
) : Runnable {
    constructor(task: DownloadJob, endStatus: Int, realCause: Exception?) :
        this(task, 0, endStatus, realCause, null, 0)

    constructor(task: DownloadJob, cause: BreakpointRecord, model: Int, kind: Int) :
        this(task, kind, 0, null, cause, model)

    override fun run() {
        if (kind == 4) {
            task.listener.onDownloadStart(task, record!!, model)
        } else {
            task.listener.onTaskEnd(task, endStatus, realCause)
        }
    }
}
