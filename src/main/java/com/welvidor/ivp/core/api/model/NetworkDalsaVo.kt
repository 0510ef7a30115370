/*
 * Groups badge data with four parallel period sets (hour, day, week and month), each holding an
 * Int list, a ranking list and a template string.
 */
package com.welvidor.ivp.core.api.model

/**
 * All fourteen properties are non-null vals, and the generated equals compares every one of them.
 */
data class NetworkDalsaVo(
    val activityBadges: List<Any>,
    val emceeBadges: EmceeBadges,
    val dayData: List<Int>,
    val dayRank: List<NetworkDalsaVoBean>,
    val dayTemplate: String,
    val hourData: List<Int>,
    val hourRank: List<NetworkDalsaVoBean>,
    val hourTemplate: String,
    val monthData: List<Int>,
    val monthRank: List<NetworkDalsaVoBean>,
    val monthTemplate: String,
    val weekData: List<Int>,
    val weekRank: List<NetworkDalsaVoBean>,
    val weekTemplate: String
)
