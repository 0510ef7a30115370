@file:JvmName("VipRelegationInfoKt")

package com.welvidor.natives.ivp.user

import com.welvidor.ivp.core.api.model.NetVipRelegationInfo
import com.welvidor.ivp.core.util.intOrZero

/**
 * The flags are true only when the server value is exactly 1. Missing day counts become 0.
 */
fun NetVipRelegationInfo.toVipRelegationInfo(): VipRelegationInfo {
    return VipRelegationInfo(
        isVipRelegationSave = saveVipSucc == 1,
        purchaseVipRemainingDays = vip.intOrZero(),
        goodnumVipRemainingDays = goodnumVip.intOrZero(),
        inviteVipRemainingDays = rechargeRebateActivityVip.intOrZero(),
        isReceivedRebate = hasRechargeRebate == 1,
    )
}
