/*
 * An immutable pair of an optional nickname and a car URL string.
 */
package com.welvidor.natives.ivp.chatroom.ui

internal data class EnterCarInfo(
    val nickname: String?,
    val carUrl: String,
)
