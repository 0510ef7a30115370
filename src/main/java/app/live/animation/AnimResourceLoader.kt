/*
 * Describes where one animation resource lives and how to fetch it, for the base class h0_2, with
 * every override switching on kind. The kind's directory feeds both the final file path and, for
 * zip-based kinds, the archive path; h pairs one of these with a URL as a FileDownloadInfo. Sam
 * packages and svga resources download to the archive path, and mp4 resources go straight to the
 * final file. Only sam files replace the base class's file check.
 */
package app.live.animation

import androidx.appcompat.app.h0_2

import app.util.BundleUtils
import callback.LoadCallback
import app.chat.message.RongUtils
import app.media2.AppCommonUtils
import app.config.UserCache
import dispatch.DispatchLambda
import svga.SvgaPaths
import text.StringFormatter

import com.welvidor.natives.ivp.common.bean.FileDownloadInfo

/**
 * Local paths and download sources of an animation resource.
 * [kind]: 0 = sam package, 1 = car mp4, 2 = gift mp4, 3 = car svga, other = gift svga.
 */
class AnimResourceLoader(
    val resId: Int, val kind: Int,
    a: LoadCallback
) : h0_2(0, 0) { 
    init {
        this.a = a
        b = AppCommonUtils.unsafeLazy(DispatchLambda(4, this))
    }

    override fun c(): String { 
        return when (kind) { 
            // A sam package sits in a folder named by its id: resId 42 gives ANIMA_DIR +
            // "42/42.sam".
            0 -> g().plus(resId.toString()).plus("/").plus(resId.toString()).plus(".sam")
            1 -> StringFormatter.format(resId, g(), ".mp4")
            // Kinds 1 and 2 share the same format call and differ only in the directory from g().
            2 -> StringFormatter.format(resId, g(), ".mp4")
            3 -> SvgaPaths.carFile(resId)
            else -> SvgaPaths.giftFile(resId)
        } 
    } 

    override fun g(): String { 
        return when (kind) { 
            0 -> UserCache.ANIMA_DIR
            1 -> UserCache.MP4_CAR
            2 -> UserCache.MP4_GIFT
            3 -> UserCache.svgaCarPath
            else -> UserCache.svgaGiftPath
        } 
    } 

    override fun h(): FileDownloadInfo { 
        return when (kind) { 
            0 -> BundleUtils.createDownloadInfo(y(), android.support.v4.media.LiveRoomUtils.getGiftAnimationZipUrl(resId))
            1 -> BundleUtils.createDownloadInfo(c(), android.support.v4.media.LiveRoomUtils.getCarShowMp4Url(resId))
            2 -> 
                BundleUtils.createDownloadInfo(
                    c(),
                    RongUtils.buildParts(resId, android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl, "images/gift_show_mobile_2/mp4/", ".mp4", StringBuilder())
                )
            3 -> 
                BundleUtils.createDownloadInfo(
                    y(),
                    RongUtils.buildParts(resId, android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl, "images/car_show_mobile/svga/", ".zip", StringBuilder())
                )
            else -> 
                BundleUtils.createDownloadInfo(
                    y(),
                    RongUtils.buildParts(resId, android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl, "images/gift_show_mobile_2/svga/", ".zip", StringBuilder())
                )
        } 
    } 

    override fun q(file: String): Boolean {
        return when (kind) { 
            0 -> AppCommonUtils.isValidSamFile(file) 
            else -> super.q(file) 
        } 
    } 

    override fun y(): String { 
        return when (kind) { 
            0 -> StringFormatter.format(resId, g(), ".zip")
            // h never reads this for kinds 1 and 2; their downloads target c() instead.
            1 -> ""
            2 -> ""
            3 -> StringFormatter.format(resId, g(), ".zip")
            else -> StringFormatter.format(resId, g(), ".zip")
        } 
    } 
}
