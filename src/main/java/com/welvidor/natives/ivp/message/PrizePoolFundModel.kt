package com.welvidor.natives.ivp.message

/**
 * 大奖池基金数据结构
 */
data class PrizePoolFundModel(
    val act: Int,
    val url: String,
    val status: Int,
    val amount: Int,
)
