/*
 * Chooses a cover scale type from a stream URL and the PK state, and checks a stream key's length.
 */
package com.welvidor.natives.ivp.chatroom.util

import com.welvidor.natives.ivp.chatroom.ui.CoverVideoScaleType

fun getCoverScaleType(url: String, isPk: Boolean, hostId: String): CoverVideoScaleType {
    return if (isPk) {
        val streamArray = url.split("-")
        if (streamArray.size >= 2) {
            val uid = streamArray[streamArray.size - 1]
            // Example: "room-123" with hostId "123" gives PK_RIGHT; any other last segment gives
            // PK_LEFT.
            if (uid == hostId) CoverVideoScaleType.PK_RIGHT else CoverVideoScaleType.PK_LEFT
        } else {
            CoverVideoScaleType.NORMAL
        }
    } else {
        CoverVideoScaleType.NORMAL
    }
}

fun isValidStreamKey(streamkey: String?) = streamkey != null && streamkey.length > 4
