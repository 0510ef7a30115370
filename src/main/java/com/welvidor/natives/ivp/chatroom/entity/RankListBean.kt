/*
 * Holds nine read-only values. The generated equals, hashCode and copy use every one of them.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class RankListBean(
    val avatar: String,
    val avatarFrameId: Int,
    val follow: Int,
    val goodnum: Int, // 靓号
    val level: Int,
    val nickName: String,
    val score: Int,
    val userId: Int,
    val vip: Int,
)
