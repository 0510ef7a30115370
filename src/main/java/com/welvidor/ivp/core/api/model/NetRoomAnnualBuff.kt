/*
 * Carries six nullable fields: icon, rate, expiry and current times, description and name.
 */
package com.welvidor.ivp.core.api.model

data class NetRoomAnnualBuff(
    val icon: String?,
    val bufRate: Int?,
    val expiryTime: Long?,
    val currentTime: Long?,
    val stuffDesc: String?,
    val stuffName: String?,
)
