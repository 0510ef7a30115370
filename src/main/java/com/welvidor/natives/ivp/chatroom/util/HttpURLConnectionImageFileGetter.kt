/*
 * Provides an image file at desPath, downloading it from sourceUrl when it is missing. onComplete
 * fires at once for an existing file, or later from the downloader's completion callback.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.util.FileUtil
import java.io.File

class HttpURLConnectionImageFileGetter(
    private val sourceUrl: String,
    private val desPath: String,
    private val onComplete: (() -> Unit)? = null,
) : ImageFileGetter {

    private val downloadUtilLazy = lazy { createDownloadUtil(this) }
    private val downloadUtil by downloadUtilLazy

    override fun getFile(): File {
        if (FileUtil.exists(desPath)) {
            onComplete?.invoke()
        } else {
            downloadUtil.downloadFile(desPath, sourceUrl)
        }
        // The same path is returned in both branches, whether or not the download has finished.
        return File(desPath)
    }

    companion object {
        private fun createDownloadUtil(getter: HttpURLConnectionImageFileGetter):
                DownloadGiftUtil {
            return DownloadGiftUtil { notifyDownloadComplete(getter) }
        }

        private fun notifyDownloadComplete(getter: HttpURLConnectionImageFileGetter) {
            getter.onComplete?.invoke()
        }
    }
}
