/*
 * Groups an emcee's name, id and integer result with that emcee's mission entries.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarStage2Mission(
    val emceeName: String,
    val emceeId: String,
    val result: Int,
    val list: List<WeekStarMission>,
)
