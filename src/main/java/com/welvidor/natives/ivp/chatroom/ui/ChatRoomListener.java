/*
 * Declares an empty interface, so implementers take on no methods or constants.
 */
package com.welvidor.natives.ivp.chatroom.ui;

public interface ChatRoomListener {
}
