/*
 * Result of a moon cake grab: a success flag and display text.
 */
package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.UiText

class RobMoonCakeResult(
    val success: Boolean,
    val message: UiText
)
