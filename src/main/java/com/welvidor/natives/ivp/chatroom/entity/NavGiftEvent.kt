/*
 * Carries a gift id with its category and position indexes, all defaulting to zero.
 */
package com.welvidor.natives.ivp.chatroom.entity

class NavGiftEvent(
    val giftId: Int = 0,
    val categoryIndex: Int = 0,
    val index: Int = 0,
)
