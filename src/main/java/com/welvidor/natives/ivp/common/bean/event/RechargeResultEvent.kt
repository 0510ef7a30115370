/*
 * Reports a recharge outcome; every field has a default, so a bare instance reads as zero money
 * and unsuccessful.
 */
package com.welvidor.natives.ivp.common.bean.event

data class RechargeResultEvent(
    val from: Int = 0,
    val type: Int = 0,
    val money: Int = 0,
    val firstRecharge: Boolean = false,
    val success: Boolean = false,
)
