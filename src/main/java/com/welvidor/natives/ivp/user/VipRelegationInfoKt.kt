/*
 * Converts the network VIP relegation payload into VipRelegationInfo. The two boolean flags are
 * true only when the raw value equals 1, and null VIP levels become 0.
 */
@file:JvmName("VipRelegationInfoKt")

package com.welvidor.natives.ivp.user

import com.welvidor.ivp.core.api.model.NetVipRelegationInfo
import com.welvidor.ivp.core.util.intOrZero

fun NetVipRelegationInfo.toVipRelegationInfo(): VipRelegationInfo {
    return VipRelegationInfo(
        hasKeepVip = saveVipSucc == 1,
        vip = vip.intOrZero(),
        goodNumVip = goodnumVip.intOrZero(),
        rechargeRebateVip = rechargeRebateActivityVip.intOrZero(),
        hasRechargeRebate = hasRechargeRebate == 1,
    )
}
