/*
 * Immutable record of six integer mission counters; every field is read-only after construction.
 */
package com.welvidor.ivp.core.api.model

data class CommonMissionBean(
    val num: Int,
    val reach: Int,
    val status: Int,
    val step: Int,
    val topLimit: Int,
    val total: Int
)
