/*
 * Parcelable snapshot of a user's VIP levels, and of whether the VIP can be kept or the
 * recharge-rebate VIP claimed.
 */
package com.welvidor.natives.ivp.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipRelegationInfo(
    val hasKeepVip: Boolean, // 是否可以保留金额VIP
    val vip: Int, // vip等级
    val goodNumVip: Int, // 靓号VIP等级
    val rechargeRebateVip: Int, // 充值返利VIP等级
    val hasRechargeRebate: Boolean, // 是否可以领取充值返利金额Vip
) : Parcelable
