/*
 * Names a gift's animation files. The download is saved as a zip that the base class unpacks; for
 * example, gift 7 gives animaDir+"7.zip" and animaDir+"7/7.sam".
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class LuxuryGiftFileGetter(
    private val giftId: Int,
    onDownloaded: (() -> Unit)? = null,
) : HttpURLConnectionAnimationFileGetter(onDownloaded) {
    override val animationFilePath: String
        get() = "$animationDir$giftId/$giftId.sam"
    override val animationDir: String
        get() = CommonData.animaDir
    override val downloadInfo: FileDownloadInfo
        get() = createDownloadInfo(zipPath, UrlHelper.giftAnimationUrl(giftId))

    override val zipPath: String
        get() = animationDir + giftId + ".zip"
}
