/*
 * Holds the host, room and stream URL used by the floating live window.
 */
package com.welvidor.natives.ivp.chatroom

data class WindowLiveParams(
    val hostId: Int,
    val roomId: String,
    val playUrl: String,
)
