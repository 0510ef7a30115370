/*
 * Carries a result code, a Long amount and a message that may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRenteTroResult(
    val result: Int,
    val amount: Long,
    val message: String?,
)
