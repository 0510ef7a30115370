/*
 * Holds a nullable amount, which is null when the response has no value for it.
 */
package com.welvidor.ivp.core.api.model

data class NetSendSystemBroadcastResult(
    val amount: Long?
)
