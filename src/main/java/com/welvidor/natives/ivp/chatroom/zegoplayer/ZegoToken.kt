/*
 * Holds the token string passed to the live room player, never null.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer

data class ZegoToken(
    val token: String,
)
