/*
 * Holds a start and end time as plain strings in an immutable data class.
 */
package com.welvidor.natives.ivp.chatroom.spot

data class BrataBexConfig(
    val startTime: String,
    val endTime: String,
)
