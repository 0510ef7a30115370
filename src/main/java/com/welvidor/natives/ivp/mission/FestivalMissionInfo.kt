/*
 * Maps a mission response into the model the dialog uses to decide whether to show its bottom
 * panel.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionResponse

data class FestivalMissionInfo(
    val startTime: String,
    val endTime: String,
    val activityUrl: String,
    val hasMission: Boolean,
    val taskId: Int,
)

fun FestivalMissionResponse.toFestivalMissionInfo(): FestivalMissionInfo {
    return FestivalMissionInfo(
        startTime = startTime,
        endTime = endTime,
        activityUrl = activityUrl,
        hasMission = taskNum != 0,
        taskId = taskId
    )
}
