/*
 * Gift counterpart of the car MP4 getter: it gives the downloader a gift's .mp4 path and URL, and
 * the file is downloaded directly to that path rather than to the zip path.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class Mp4GiftFileGetter(
    private val giftId: Int,
    onAnimationFileReady: (() -> Unit)? = null,
) : HttpURLConnectionAnimationFileGetter(onAnimationFileReady) {
    override val animationFilePath: String get() {
        return animationDir + giftId + ".mp4"
    }

    override val animationDir: String get() {
        return CommonData.mp4GiftDir
    }

    override val downloadInfo: FileDownloadInfo get() {
        // The !! throws NullPointerException when UrlHelper has no URL for this gift.
        return createDownloadInfo(animationFilePath, UrlHelper.giftMp4Url(giftId)!!)
    }

    override val zipPath: String get() {
        return ""
    }
}
