package com.welvidor.natives.ivp.chatroom

/**
 * The engine that plays a room's live stream.
 */
enum class LivePlayer {
    Zego,
    IjkPlayer,
}
