package com.welvidor.natives.ivp.chatroom.entity

/** One festival mission: its text, reward and icon, progress curNum of floorNum, and status (1 claimable, 2 claimed), claimed by idx. */
data class FestivalMissionItem(
    val idx: Int,
    val taskDesc: String,
    val rewardTips: String,
    val icon: String?,
    val curNum: Int,
    val floorNum: Int,
    var status: Int,
)
