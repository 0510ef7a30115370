package com.welvidor.natives.ivp.chatroom.entity

/** A room's guardians. */
data class GuardianResponse(
    val list: List<GuardianBean>,
)
