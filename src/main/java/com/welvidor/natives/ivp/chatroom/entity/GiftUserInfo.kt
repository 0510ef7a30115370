package com.welvidor.natives.ivp.chatroom.entity

/**
 * A gift receiver in the room's gift panel: [userName] is the name as shown (often shortened),
 * [nickName] the full one. Two receivers are equal when all fields match, so the panel's
 * recent-receiver list holds each once.
 */
data class GiftUserInfo(
    var userId: Int = 0,
    var userName: String = "",
    var isAuthenticated: Boolean = false,
    var isMystery: Boolean = false,
    var nickName: String = "",
) {
    /** The name on the panel's receiver label. */
    val shortName: String
        get() = userName.ifEmpty { nickName }

    /** The name in the receiver pick list. */
    val displayName: String
        get() = shortName
}
