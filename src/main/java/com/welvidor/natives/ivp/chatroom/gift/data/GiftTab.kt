package com.welvidor.natives.ivp.chatroom.gift.data

/**
 * The category tabs of the room's gift panel, in their order on screen. [value] is the tab's
 * position; [index] is the key of the category's pages in the panel's gift map, the same number.
 */
enum class GiftTab(val value: Int) {
    HOT(0),
    LUCKY(1),
    CONCH(2),
    EXCLUSIVE(3),
    LUXURY(4),
    STORE(5);

    val index: Int
        get() = value
}
