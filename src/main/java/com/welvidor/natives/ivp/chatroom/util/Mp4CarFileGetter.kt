package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class Mp4CarFileGetter(
    private val carId: Int,
    onAnimationFileReady: (() -> Unit)? = null
) : HttpURLConnectionAnimationFileGetter(onAnimationFileReady) {

    override fun getAnimationFilePath(): String {
        // Flat layout with no per-id folder: carId 12 gives MP4_CAR + "12.mp4".
        return getAnimationDir() + carId + ".mp4"
    }

    override fun getAnimationDir(): String {
        return CommonData.MP4_CAR
    }

    override fun createDownloadInfo(): FileDownloadInfo {
        // The MP4 downloads straight to its final path with no zip step. The !! throws if
        // UrlHelper has no URL for this car.
        return DownloadGiftHelper.createDownloadInfo(getAnimationFilePath(), UrlHelper.getMp4CarUrl(carId)!!)
    }

    override fun getZipPath(): String {
        return ""
    }
}
