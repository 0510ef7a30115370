/*
 * One mission row: its type, wood counts, progress bounds and the enable and limited flags.
 */
package com.welvidor.natives.ivp.mission.firerank

data class FireMissionItem(
    val type: FireMissionType,
    var sentWoodNum: Int = 0,
    var availableWoodNum: Int,
    var progress: Int = 0,
    var max: Int = 0,
    var enable: Boolean,
    var limited: Boolean,
)
