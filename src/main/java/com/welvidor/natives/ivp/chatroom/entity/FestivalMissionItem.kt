package com.welvidor.natives.ivp.chatroom.entity

/**
 * One festival task: its text, reward and icon, progress as curNum of floorNum, and status (1 can be
 * claimed, 2 claimed); idx is the task's index that a claim sends.
 */
data class FestivalMissionItem(
    val idx: Int,
    val taskDesc: String?,
    val rewardTips: String?,
    val icon: String?,
    val curNum: Int,
    val floorNum: Int,
    var status: Int,
)
