/*
 * Carries one user's card data as immutable values, with worship nested as a NetworkWorship
 * object.
 */
package com.welvidor.ivp.core.api.model

/**
 * Only avatarFrameId and hide are nullable; every other field must be present when an instance is
 * built.
 */
data class NetworkUserCardInfo(
    val atRoom: Int,
    val avatar: String,
    val avatarFrameId: Int?,
    val badgeIds: String,
    // 座驾
    val car: Int,
    val follows: Int,
    val goodnum: Int,
    val guardType: Int,
    // 是否主播
    val isEmcee: Int,
    val level: Int,
    val nickName: String,
    val richLevel: Int,
    val userId: Int,
    val vipLevel: Int,
    val worship: NetworkWorship,
    val hide: Int?,
)
