/*
 * Wraps task info that may be null, so callers must check for null before reading it.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarStage2MissionResponse(
    val taskInfo: WeekStarStage2Mission?,
)
