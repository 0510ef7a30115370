/*
 * Holds one frameId entry with its expiryDays and status, all Int.
 */
package com.welvidor.ivp.core.api.model

data class NetworkMyWelnoVoItem(
    val expiryDays: Int,
    val frameId: Int,
    val status: Int,
)
