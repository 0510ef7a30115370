/*
 * Data class holding four Int fields and one Float field.
 */
package com.welvidor.ivp.core.api.model

data class X103(
    val carFleetNum: Int,
    val carNum: Int,
    val chariotNum: Int,
    val process: Float,
    val spiritNum: Int,
)
