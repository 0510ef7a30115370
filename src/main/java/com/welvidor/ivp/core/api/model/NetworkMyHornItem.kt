package com.welvidor.ivp.core.api.model

/**
 * Unlike NetworkMyWelnoVoItem, each horn item also carries a userId.
 */
data class NetworkMyHornItem(
    val expiryDays: Int,
    val skinId: Int,
    val status: Int,
    val userId: Int,
)
