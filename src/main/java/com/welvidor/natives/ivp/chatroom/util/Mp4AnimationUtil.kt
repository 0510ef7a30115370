/*
 * Maps an mp4 id and type to its local path and its download URL. Type 1 uses the gift directory
 * and gift URL; any other type uses the car directory and car URL.
 */
@file:JvmName("Mp4AnimationUtil")

package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

/**
 * For id 5 this gives mp4CarDir + "5.mp4".
 */
fun getMainMp4Path(id: Int): String {
    val carDir = CommonData.mp4CarDir
    return "$carDir$id.mp4"
}

fun getMp4PathByType(id: Int, type: Int): String {
    return if (type == 1) {
        getAltMp4Path(id)
    } else {
        getMainMp4Path(id)
    }
}

fun getAltMp4Path(id: Int): String {
    val giftDir = CommonData.mp4GiftDir
    return "$giftDir$id.mp4"
}

fun getMp4UrlByType(id: Int, type: Int): String {
    return if (type == 1) {
        UrlHelper.giftMp4Url(id)
    } else {
        UrlHelper.carMp4Url(id)
    }
}
