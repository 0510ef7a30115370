/*
 * Holds one first-recharge pack: its draw count, prices, gold and gift items. It is Parcelable so
 * it can travel in Bundles and Intents, and gold is its only mutable field.
 */
package com.welvidor.natives.ivp.common.pay

import android.os.Parcelable
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class FirstRechargePackInfo(
    val packName: String,
    val drawNum: Int,
    val price: Int,
    val originPrice: Int,
    var gold: Int,
    val list: List<GiftItemInfo>,
) : Parcelable
