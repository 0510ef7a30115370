/*
 * Carries one timed gift request's result, which decides whether the generator keeps counting.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed

/**
 * Defaults read as complete without error, so a default instance stops the generator; time is the
 * full cycle in milliseconds.
 */
data class TimedGiftState(
    val giftNum: Int? = null,
    val time: Long = 0,
    val complete: Boolean = true,
    val error: Boolean = false
)
