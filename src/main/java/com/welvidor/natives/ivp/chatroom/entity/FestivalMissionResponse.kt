package com.welvidor.natives.ivp.chatroom.entity

/** The festival missions: the period, the activity page, the mission count (0: none) and the current task's id, with its items. */
data class FestivalMissionResponse(
    val startTime: String,
    val endTime: String,
    val activityUrl: String,
    val taskNum: Int,
    val taskId: Int,
    val taskList: List<FestivalMissionItem>,
)
