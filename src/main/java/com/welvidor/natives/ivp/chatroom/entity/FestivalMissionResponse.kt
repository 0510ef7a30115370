package com.welvidor.natives.ivp.chatroom.entity

/**
 * The festival's missions: the period it runs, its page, the task id that claims go to, and a task
 * count (0 when the user has no mission) with the list of tasks.
 */
data class FestivalMissionResponse(
    val startTime: String,
    val endTime: String,
    val activityUrl: String,
    val taskId: Int,
    val taskNum: Int,
    val taskList: List<FestivalMissionItem>,
)
