/*
 * Holds an avatar string, a count of seconds and a flag as one immutable value.
 */
package com.welvidor.natives.ivp.chatroom.ui

data class GodDescentInfo(
    val avatar: String,
    val second: Long,
    val godKing: Boolean,
)
