/*
 * Gift counterpart of the SVGA car getter: the gift's zip is downloaded into the gift SVGA
 * directory, while the animation file is expected in a per-gift subfolder built by SvgaFileUtil.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

/**
 *创建禮物svga下载处理类
 *@param giftId 動畫Id
 *@param onAnimationFileReady 文件下载好回调
 */
class SvgaGiftFileGetter(
    private val giftId: Int,
    onAnimationFileReady: (() -> Unit)? = null,
) : HttpURLConnectionAnimationFileGetter(onAnimationFileReady) {
    override val animationFilePath: String get() {
        return SvgaFileUtil.getGiftSvgaPath(giftId)
    }

    override val animationDir: String get() {
        return CommonData.svgaGiftDir
    }

    override val downloadInfo: FileDownloadInfo get() {
        return createDownloadInfo(zipPath, UrlHelper.giftSvgaUrl(giftId)!!)
    }

    override val zipPath: String get() {
        // For giftId 9 this is svgaGiftDir + "9.zip", whereas animationFilePath is svgaGiftDir +
        // "9/9.svga".
        return animationDir + giftId + ".zip"
    }
}
