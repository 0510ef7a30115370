package com.welvidor.natives.ivp.common.bean

/** One withdrawal in the history: when it was made and the amount. */
data class WithdrawBean(
    val addTime: String?,
    val amount: Int,
)
