/*
 * Groups activities into two non-null lists, common ones and limited ones.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class LiveActivityResponse(
    val commonList: List<LiveActivity>,
    val limitedList: List<LiveActivity>
)
