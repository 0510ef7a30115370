/*
 * Immutable holder for one audience member's profile and status values; every property is non-null
 * and has no default, so each must be supplied.
 */
package com.welvidor.ivp.core.api.model

/**
 * Only isAdmin and isOnMic are Boolean; the other is-prefixed flags are Int.
 */
data class NetworkAudience(
    val auth: Int,
    val avatar: String,
    val avatarFrameId: Int,
    val badge: String,
    val currentTime: Long,
    val fromPhone: String,
    val guid: Int,
    val hide: Int,
    val isAdmin: Boolean,
    val isAgent: Int,
    val isGuest: Int,
    val isOnMic: Boolean,
    val isPatrol: Int,
    val level: Int,
    val nickName: String,
    val props: String,
    val richLevel: Int,
    val seal: String,
    val sort: Int,
    val userId: Int,
    val vip: Int,
)
