package com.welvidor.ivp.core.api.model

/**
 * The VIP relegation reply: the flags are 1 when set; the day counts left for each kind of VIP may
 * be absent.
 */
data class NetVipRelegationInfo(
    val saveVipSucc: Int?,
    val vip: Int?,
    val goodnumVip: Int?,
    val rechargeRebateActivityVip: Int?,
    val hasRechargeRebate: Int?,
)
