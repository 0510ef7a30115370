/*
 * Parcelable so EnterRoomData.giftStar can be parcelled; nums and userId stay strings.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftStarBean(
    val giftSn: String,
    val nums: String,
    val userId: String,
) : Parcelable
