/*
 * Gets an animation file onto disk and calls onDownloaded when it is there. load notifies at once
 * if the file exists; otherwise it queues the subclass's downloadInfo and starts the download. The
 * download callback either unpacks a downloaded zip into animationDir and deletes it, or, when
 * there is no zip, checks that the animation file itself exists. Subclasses supply all paths as
 * abstract properties, which are read each time they are needed.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.util.CompressUtil
import com.welvidor.natives.ivp.common.util.FileUtil
import java.io.File

abstract class HttpURLConnectionAnimationFileGetter(
    private val onDownloaded: (() -> Unit)? = null,
) : AnimationFileGetter {

    /**
     * Built lazily, so no downloader is created when the file already exists.
     */
    private val downloadUtilLazy = lazy { createDownloadUtil(this) }
    private val downloadUtil by downloadUtilLazy

    override fun load() {
        val animationFileExists = FileUtil.exists(animationFilePath)
        if (animationFileExists) {
            Timber.info("animation file exist.")
            onDownloaded?.invoke()
        } else {
            downloadUtil.downloadList.add(downloadInfo)
            Timber.info("start download: $animationFilePath")
            downloadUtil.downloadAll()
        }
    }

    protected abstract val animationFilePath: String

    protected abstract val animationDir: String

    protected abstract val downloadInfo: FileDownloadInfo

    protected abstract val zipPath: String

    companion object {
        private fun createDownloadUtil(getter: HttpURLConnectionAnimationFileGetter): DownloadGiftUtil {
            return DownloadGiftUtil { handleDownloadResult(getter) }
        }

        private fun handleDownloadResult(getter: HttpURLConnectionAnimationFileGetter) {
            val zipPath = getter.zipPath
            if (zipPath.isNotEmpty() && FileUtil.exists(zipPath)) {
                Timber.info("animation file downloaded: $zipPath")
                // 如果下载的内容是zip包，则解压
                try {
                    CompressUtil.extractTo(zipPath, getter.animationDir, "")
                    File(zipPath).delete()
                    getter.onDownloaded?.invoke()
                } catch (e: Exception) {
                    Timber.error("unzip error: $e")
                }
            } else {
                val animationFilePath = getter.animationFilePath
                Timber.info("animation file downloaded: $animationFilePath")
                if (FileUtil.exists(animationFilePath)) {
                    getter.onDownloaded?.invoke()
                }
            }
        }
    }
}
