/*
 * Tells the shared HTTP downloader how to fetch a car's SVGA animation: the URL is saved as a zip
 * in the car SVGA directory, while the animation itself is looked up in a per-car subfolder.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

/**
 *创建座驾svga下载处理类
 *@param carId 動畫Id
 *@param onAnimationFileReady 文件下载好回调
 */
class SvgaCarFileGetter(
    private val carId: Int,
    onAnimationFileReady: (() -> Unit)? = null,
) : HttpURLConnectionAnimationFileGetter(onAnimationFileReady) {

    override val animationFilePath: String get() {
        return SvgaFileUtil.getCarSvgaPath(carId)
    }

    override val animationDir: String get() {
        return CommonData.svgaCarDir
    }

    override val downloadInfo: FileDownloadInfo get() {
        // Example: carId 5 downloads to svgaCarDir + "5.zip", but animationFilePath is svgaCarDir
        // + "5/5.svga".
        return createDownloadInfo(zipPath, UrlHelper.carSvgaUrl(carId)!!)
    }

    override val zipPath: String get() {
        return animationDir + carId + ".zip"
    }
}
