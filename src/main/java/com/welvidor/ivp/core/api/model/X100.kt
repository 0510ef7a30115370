/*
 * Pairs an integer count with a float process value.
 */
package com.welvidor.ivp.core.api.model

data class X100(
    val num: Int,
    val process: Float,
)
