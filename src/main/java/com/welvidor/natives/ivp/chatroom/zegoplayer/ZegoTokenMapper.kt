/*
 * Maps the network token model to ZegoToken, and a null zegoToken becomes an empty string.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer

import com.welvidor.ivp.core.api.model.NetworkZegoToken
import com.welvidor.ivp.core.data.Mapper

class ZegoTokenMapper : Mapper<NetworkZegoToken, ZegoToken> {
    override fun map(input: NetworkZegoToken): ZegoToken {
        return ZegoToken(token = input.zegoToken.orEmpty())
    }
}
