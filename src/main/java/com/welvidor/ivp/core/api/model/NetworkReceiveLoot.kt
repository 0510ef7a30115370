/*
 * Every field here is nullable, including result, so an instance may carry none of data, msg or
 * result.
 */
package com.welvidor.ivp.core.api.model

data class NetworkReceiveLoot(
    val data: NetworkReceiveLootData?,
    val msg: String?,
    val result: Int?,
)
