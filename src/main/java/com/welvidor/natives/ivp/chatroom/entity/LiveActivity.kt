/*
 * Describes one activity, where only name and type must be given and the other text fields default
 * to empty.
 */
package com.welvidor.natives.ivp.chatroom.entity

data class LiveActivity(
    val beginTime: String = "",
    val endTime: String = "",
    val desc: String = "",
    val icon: String = "",
    val name: String,
    val type: Int,
    val url: String = ""
)
