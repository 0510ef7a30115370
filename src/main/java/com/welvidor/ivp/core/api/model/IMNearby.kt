package com.welvidor.ivp.core.api.model

/**
 * 附近的人
 */
data class IMNearby(
    val userId: Int,
    val nickname: String,
    val avatar: String,
    val level: Int,
    val live: Int,
    val distance: Int,
)
