package com.welvidor.natives.ivp.message

/**
 * Domain model describing a parsed enter-room chat message.
 */
data class EnterRoomMessageInfo(
    val uid: Int,
    val nickname: String,
    val goldGuardLv: Int,
    val loveLv: Int,
    val loveName: String,
    val badgeIdList: List<Int>,
    val cqjSkill: Boolean,
    val subMsg: EnterRoomSubMsg?,
)
