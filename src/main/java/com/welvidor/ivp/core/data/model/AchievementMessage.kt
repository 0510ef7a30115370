/*
 * Immutable value of three integer fields and two strings, with the timestamp kept as text.
 */
package com.welvidor.ivp.core.data.model

data class AchievementMessage(
    val code: Int,
    val type: Int,
    val ti: Int,
    val timestamp: String,
    val msg: String,
)
