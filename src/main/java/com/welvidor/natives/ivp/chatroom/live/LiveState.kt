/*
 * A closed set of three live-room states, so when expressions over them can be exhaustive.
 */
package com.welvidor.natives.ivp.chatroom.live

sealed class LiveState {
    data object Loading : LiveState()
    data object Living : LiveState()
    data object End : LiveState()
}
