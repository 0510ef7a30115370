/*
 * Immutable data class holding a user's VIP level, currency amounts for the current and next
 * levels, per-level allowance counts and an expiry time stored as a Long.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class VipInfoResponse(
    val currentLevelCurrency: Int,
    val currentRechargeAmount: Int,
    val needCurrency: Int,
    val nextLevelCurrency: Int,
    val nextLevelNeedCurrency: Int,
    val tipType: Int,
    val upgradeType: Int,
    val userId: Int,
    val vipLevel: Int,
    val flyScreenNum: Int,
    val kickNum: Int,
    val stampNum: Int,
    val vipExpiryTime: Long,
)
