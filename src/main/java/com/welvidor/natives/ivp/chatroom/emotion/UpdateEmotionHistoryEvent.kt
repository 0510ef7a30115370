/*
 * Event payload carrying a map from string keys to integer lists.
 */
package com.welvidor.natives.ivp.chatroom.emotion

data class UpdateEmotionHistoryEvent(val map: HashMap<String, ArrayList<Int>>) {
}
