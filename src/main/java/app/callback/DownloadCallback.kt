package app.callback

import app.border3.BorderViewModel
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import com.welvidor.natives.ivp.user.decoration.getBorderFilePath
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * OkDownload listener of a decoration download. Kind 9: the zip of message border [index] (its
 * chatId) for [BorderViewModel]; when the task ends, the zip is unpacked into the border folder
 * unless the border's file is there already.
 */
class DownloadCallback(val owner: Any, val index: Int, val kind: Int) : DownloadListener2() {
    override fun taskStart(task: DownloadTask) {
        Timber.i("taskStart")
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        Timber.i("taskEnd $task , cause: $cause, realCause: $realCause")
        val viewModel = owner as BorderViewModel
        viewModel.downloader.launch(Dispatchers.IO) {
            if (!FileUtil.exists(getBorderFilePath(index))) {
                try {
                    CompressUtil.extractTo(getBorderZipPath(index), getMessageBorderDir(), "")
                } catch (e: Exception) {
                    Timber.e("unzip $index error: $e")
                }
            }
        }
    }
}
