package com.welvidor.natives.ivp.common.pay

/**
 * Rechange页面的额外信息
 */
data class RechargeAdditionalInfo(
    /**
     *VIP福利数值
     */
    val vipInfo: String,
    /**
     * 普通用户首次充值福利
     */
    val discountInfo: String,
)
