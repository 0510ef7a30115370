package com.welvidor.natives.ivp.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so RUser must also be Parcelable.
 */
@Parcelize
data class RRunway(
    val act: Int,
    val sender: RUser,
    val receiver: RUser,
    val grab: Boolean,
    val roomId: String,
    val giftId: Int,
    val msg: String,
    val sn: String,
    val custom: Boolean,
    val customBackground: String,
    val customButton: String,
) : Parcelable
