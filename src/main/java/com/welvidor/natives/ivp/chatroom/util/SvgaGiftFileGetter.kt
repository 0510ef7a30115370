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
    override fun getAnimationFilePath(): String {
        return SvgaFileUtil.getGiftSvgaPath(giftId)
    }

    override fun getAnimationDir(): String {
        return CommonData.svgaGiftDir
    }

    override fun createDownloadInfo(): FileDownloadInfo {
        // The download target is the zip path, not the .svga path. The !! throws if no URL exists
        // for this gift.
        return DownloadGiftHelper.createDownloadInfo(getZipPath(), UrlHelper.getSvgaGiftUrl(giftId)!!)
    }

    override fun getZipPath(): String {
        // giftId 9 gives SVGA_GIFT + "9.zip", while the svga path is SVGA_GIFT + "9/9.svga".
        return getAnimationDir() + giftId + ".zip"
    }
}
