/*
 * Pairs a drawn gift id with its position; neither field has a default.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerDrawResult(
    val giftId: Int,
    val position: Int,
)
