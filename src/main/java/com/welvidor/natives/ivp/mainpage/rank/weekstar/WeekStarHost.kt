/*
 * Holds one week-star host's avatar, rich level, nickname and received gift count as a Parcelable.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekStarHost(
    val avatar: String,
    val richLevel: Int,
    val nickname: String,
    val receivedGiftNum: String,
) : Parcelable
