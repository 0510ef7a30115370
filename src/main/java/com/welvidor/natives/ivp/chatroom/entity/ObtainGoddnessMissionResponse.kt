package com.welvidor.natives.ivp.chatroom.entity

/** The reply to claiming a goddess mission's reward: result 1 when claimed, 0 with the reason. */
data class ObtainGoddnessMissionResponse(
    val result: Int,
    val message: String?,
)
