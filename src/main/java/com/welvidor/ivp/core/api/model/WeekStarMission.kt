/*
 * Holds one mission entry: a count, a text user award, an integer emcee award and a type code.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarMission(
    val num: Int,
    val userAward: String,
    val emceeAward: Int,
    val type: Int,
)
