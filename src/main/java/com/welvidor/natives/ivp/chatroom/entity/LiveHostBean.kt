/*
 * Holds a live host's display fields, where every field except avatar, avatarId and nickname has a
 * default.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class LiveHostBean(
    var avatar: String,
    val avatarId: Int,
    var level: Int = 0,
    var nickname: String,
    var goodNum: Int = 0,
    var userId: Int = 0,
    var isFollowed: Boolean = false,
)
