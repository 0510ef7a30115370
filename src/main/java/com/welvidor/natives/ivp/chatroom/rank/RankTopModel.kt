/*
 * Holds one ranked user's display data and value, with vip level, love level and love name
 * optional.
 */
package com.welvidor.natives.ivp.chatroom.rank

data class RankTopModel(
    val userId: Int,
    val avatar: String,
    val avatarId: Int,
    val nickname: String,
    val vipLevel: Int = 0,
    val richLevel: Int,
    val loveLevel: Int = 0,
    val loveName: String = "",
    val valueIcon: Int,
    val value: Int,
)
