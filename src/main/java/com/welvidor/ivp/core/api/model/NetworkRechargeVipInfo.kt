/*
 * Holds VIP recharge progress values; all four fields are nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRechargeVipInfo(
    val tipsType: Int?,   // 提示类型
    val currVipChargeAmt: Int?,   // 当前充值金额
    val nextVipChargeAmt: Int?,   // 升级还需充值金额
    val currVipLevel: Int?           // 当前VIP等级
)
