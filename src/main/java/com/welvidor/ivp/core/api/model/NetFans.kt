/*
 * Read-only value type with twelve non-null fields, all Int except the Strings imageUrl and
 * nickName.
 */
package com.welvidor.ivp.core.api.model

data class NetFans(
    val avatarFrameId: Int,
    val goodnum: Int,
    val imageUrl: String,
    val isAuthentication: Int,
    val isFollowed: Int,
    val level: Int,
    val locationProvinceId: Int,
    val nickName: String,
    val richLevel: Int,
    val uid: Int,
    val userLocation: Int,
    val vip: Int
)
