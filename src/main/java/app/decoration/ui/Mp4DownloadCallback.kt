/*
 * Follows one MP4 download for a DecorationDetailFragment. The target file is recorded in
 * innerVideo when the task starts and cleared when it ends with cause 1 or 2, and each of those
 * causes runs its own follow-up.
 */
package app.decoration.ui

import com.liulishuo.okdownload.DownloadTask
import java.io.File
import app.ui2.LogHolder.LOG
import resource.DownloadStatusCallback

/** 装饰 MP4 下载任务的状态回调。 */
class Mp4DownloadCallback(
    val decorationDetail: DecorationDetailFragment,
    val storagePath: String,
    val fileName: String,
    private val onRefresh: () -> Unit,
) :
    DownloadStatusCallback() {
    override fun onTaskStart(task: DownloadTask) {
        LOG.info(task)
        // innerVideo stays set until onTaskEnd sees cause 1 or 2.
        decorationDetail.innerVideo = File(storagePath, fileName)
    }

    override fun onTaskEnd(
        task: DownloadTask,
        cause: Int,
        e: Exception?,
    ) {
        LOG.info(cause.toString() + ", " + e)
        // 下载结束原因码
        when (cause) {
            1 -> {
                decorationDetail.innerVideo = null
                onRefresh()
            }

            2 -> {
                decorationDetail.innerVideo = null
                // Posted to the UI thread, and skipped if the fragment has no activity. Causes
                // other than 1 and 2 leave innerVideo pointing at the file.
                decorationDetail.activity?.runOnUiThread(Runnable {
                    decorationDetail.setupNetUrl(decorationDetail.roomInfo)
                })
            }

            else -> {}
        }
    }
}
