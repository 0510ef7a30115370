/*
 * Builds local paths and download URLs for SVGA car and gift animations from an id. Each animation
 * sits in its own id-named subfolder under the car or gift SVGA directory, next to an MP3 of the
 * same name.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

object SvgaFileUtil {

    /**
     * @param type 类型 0，座驾，1，礼物
     */
    @JvmStatic
    fun getSvgaPath(id: Int, type: Int): String {
        // Only type 1 selects the gift path; 0 and any other value fall back to the car path, so
        // getSvgaPath(3, 1) gives svgaGiftDir + "3/3.svga".
        return if (type == 1) getGiftSvgaPath(id) else getCarSvgaPath(id)
    }

    /**
     * @param type 类型 0，座驾，1，礼物
     */
    @JvmStatic
    fun getMp3Path(id: Int, type: Int): String {
        return if (type == 1) getGiftMp3Path(id) else getCarMp3Path(id)
    }

    @JvmStatic
    fun getCarMp3Path(carId: Int): String {
        return "${CommonData.svgaCarDir}$carId/$carId.mp3"
    }

    @JvmStatic
    fun getCarSvgaPath(carId: Int): String {
        return "${CommonData.svgaCarDir}$carId/$carId.svga"
    }

    @JvmStatic
    fun getCarSvgaPathById(carId: String): String {
        return "${CommonData.svgaCarDir}$carId/$carId.svga"
    }

    @JvmStatic
    fun getGiftMp3Path(giftId: Int): String {
        return "${CommonData.svgaGiftDir}$giftId/$giftId.mp3"
    }

    @JvmStatic
    fun getGiftSvgaPath(giftId: Int): String {
        return "${CommonData.svgaGiftDir}$giftId/$giftId.svga"
    }

    @JvmStatic
    fun getGiftSvgaPathById(giftId: String): String {
        return "${CommonData.svgaGiftDir}$giftId/$giftId.svga"
    }

    /**
     * @param type 类型 0，座驾，1，礼物
     */
    @JvmStatic
    fun getDownloadUrl(id: Int, type: Int): String {
        // Follows the same type rule as getSvgaPath; the !! throws NullPointerException when
        // UrlHelper returns no URL.
        return if (type == 1) UrlHelper.giftSvgaUrl(id)!! else UrlHelper.carSvgaUrl(id)!!
    }

    @JvmStatic
    fun getCarDir(): String {
        return CommonData.svgaCarDir
    }

    @JvmStatic
    fun getZipName(carId: Int): String {
        return "$carId.zip"
    }

    /**
     * 获取座驾zip文件路径
     */
    @JvmStatic
    fun getCarZipPath(carId: Int): String {
        // Matches SvgaCarFileGetter.zipPath, so carId 5 gives svgaCarDir + "5.zip".
        return getCarDir() + getZipName(carId)
    }
}
