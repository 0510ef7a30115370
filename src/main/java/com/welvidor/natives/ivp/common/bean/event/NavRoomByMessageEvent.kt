/*
 * Carries the id of the room to navigate to from a message.
 */
package com.welvidor.natives.ivp.common.bean.event

data class NavRoomByMessageEvent(val roomId: String)
