/*
 * Value pair of an avatar image URL and an integer avatar id.
 */
package com.welvidor.natives.ivp.chatroom.ui

data class OfflinePostEntryInfo(val avatarUrl: String, val avatarId: Int)
