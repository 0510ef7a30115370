package com.welvidor.natives.ivp.common.bean.response

/** The teenager-mode reply: result 1 when the mode is set, status 1 when it is on. */
data class TeenagerModeResponse(
    val result: Int = 0,
    val status: Int = 0,
)
