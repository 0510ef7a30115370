package com.welvidor.natives.ivp.common.bean

/** The reply to buying a guard: the server's message, and result 1 on success. */
data class BuyGuardResponse(
    val result: Int,
    val message: String?,
)
