/*
 * Holds one shared instance with the chosen live player, which defaults to Zego, and a token. Only
 * updatePlayer also copies the player into CommonData; assigning player directly leaves CommonData
 * unchanged.
 */
package com.welvidor.natives.ivp.chatroom

import com.welvidor.natives.ivp.common.CommonData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LivePlayerConfig @Inject constructor() {

    var token: String? = null
        set

    var player: LivePlayer = DEFAULT_PLAYER
        set

    fun updatePlayer(player: LivePlayer) {
        this.player = player
        CommonData.livePlayer = player
    }

    fun updateToken(token: String) {
        this.token = token
    }

    fun clearToken() {
        token = null
    }

    companion object {
        val DEFAULT_PLAYER: LivePlayer = LivePlayer.Zego
    }
}
