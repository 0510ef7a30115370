/*
 * Carries one FollowMsg payload as a kind of SignalMessageEvent.
 */
package com.welvidor.rongim.message.event

import com.welvidor.ivp.core.data.FollowMsg

data class FollowMessageEvent(
    val message: FollowMsg
) : SignalMessageEvent()
