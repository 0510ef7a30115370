/*
 * Parcelable live-stream state for a room; a no-argument instance means not live, not PK,
 * landscape, with empty URLs.
 */
package com.welvidor.natives.ivp.chatroom.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomLiveInfo(
    val isLive: Boolean = false,
    val isPk: Boolean = false,
    val playUrl: String = "",
    val mixUrl: String = "",
    val landscape: Boolean = true,
    val refresh: Boolean = false,
    val interactiveGameUrl: String = "",
    val interactiveGameUserId: Int = 0,
) : Parcelable
