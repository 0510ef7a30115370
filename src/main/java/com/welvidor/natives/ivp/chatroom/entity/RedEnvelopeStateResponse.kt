package com.welvidor.natives.ivp.chatroom.entity

/** The reply to grabbing a red envelope: result 1 with the gold won (0: empty), 2 taken already, 3 and up refused. */
data class RedEnvelopeStateResponse(
    val result: Int,
    val goldNum: Int,
)
