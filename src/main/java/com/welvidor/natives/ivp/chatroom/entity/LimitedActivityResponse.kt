/*
 * Wraps a single non-null list of LiveActivity entries under limitedList.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class LimitedActivityResponse(
    val limitedList: List<LiveActivity>
)
