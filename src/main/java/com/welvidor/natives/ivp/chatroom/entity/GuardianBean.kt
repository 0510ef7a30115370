/*
 * Describes one guardian user, where only follow is nullable and avatarFrameId alone is read-only.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class GuardianBean(
    var avatar: String,
    val avatarFrameId: Int,
    var isLive: Int = 0,
    var level: Int = 0,
    var nickname: String,
    var type: Int = 0,
    var uid: Int = 0,
    var vip: Int = 0,
    var follow: Int?
)
