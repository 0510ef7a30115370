/*
 * Carries an Int result code, a Long amount and a message string.
 */
package com.welvidor.ivp.core.api.model

data class NetCongratulationLuckyEgg(
    val result: Int,
    val amount: Long,
    val message: String
)
