/*
 * Pairs a received gift count with a gold amount as a Parcelable.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekStarPrize(
    val receivedGiftNum: Int,
    val goldNum: Int,
) : Parcelable
