/*
 * Carries an amount, a seal string and a tid, all nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSeal(
    val amount: Int?,
    val seal: String?,
    val tid: Int?
)
