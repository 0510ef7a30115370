package com.welvidor.natives.ivp.common.pay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Recharge information.
 */
@Parcelize
data class RoomRechargeBundle(
    val type: Int,
    val roomId: String,
    val balance: Long,
    val customAmount: Int?,
) : Parcelable
