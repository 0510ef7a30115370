/*
 * Holds kiss, propose and rose counts alongside a float process value.
 */
package com.welvidor.ivp.core.api.model

data class X102(
    val kissNum: Int,
    val process: Float,
    val proposeNum: Int,
    val roseNum: Int,
)
