package com.welvidor.natives.ivp.chatroom.pelnorex

/**
 * Where a mission's share button sends the room: the room's public chat, WeChat (chat or moments)
 * or QQ.
 */
enum class PelnoRexShareType {
    PUBLIC_MESSAGE,
    WX,
    WX_FRIENDS,
    QQ,
}
