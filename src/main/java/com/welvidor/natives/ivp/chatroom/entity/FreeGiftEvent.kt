/*
 * Pairs a gift id with an integer progress, enforcing no range.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class FreeGiftEvent(
    val giftId: Int,
    val progress: Int,
)
