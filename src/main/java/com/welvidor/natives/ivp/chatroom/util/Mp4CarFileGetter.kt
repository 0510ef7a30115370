/*
 * Tells the shared HTTP animation downloader where a car's MP4 lives and which URL fills it; the
 * download writes straight to that .mp4 path, not to the zip path.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class Mp4CarFileGetter(
    private val carId: Int,
    onAnimationFileReady: (() -> Unit)? = null
) : HttpURLConnectionAnimationFileGetter(onAnimationFileReady) {

    override val animationFilePath: String get() {
        // For carId 7 this gives the car MP4 directory plus "7.mp4", with no per-car subfolder.
        return animationDir + carId + ".mp4"
    }

    override val animationDir: String get() {
        return CommonData.mp4CarDir
    }

    override val downloadInfo: FileDownloadInfo get() {
        return createDownloadInfo(animationFilePath, UrlHelper.carMp4Url(carId)!!)
    }

    override val zipPath: String get() {
        return ""
    }
}
