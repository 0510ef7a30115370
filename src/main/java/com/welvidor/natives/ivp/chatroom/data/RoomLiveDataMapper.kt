package com.welvidor.natives.ivp.chatroom.data

import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.ivp.core.util.parseIntOrZero
import javax.inject.Inject

class RoomLiveDataMapper @Inject constructor() : Mapper<NetworkRoomData, RoomLiveInfo> {

    /**
     * isLive and isPk count as true only when they equal 1. landscape is true only when
     * liveDirection is exactly 0, and any other value gives false.
     */
    override fun map(input: NetworkRoomData): RoomLiveInfo {
        return RoomLiveInfo(
            isLive = input.isLive == 1,
            isPk = input.isPking == 1,
            playUrl = input.playUrl.orEmpty(),
            mixUrl = input.mixUrl.orEmpty(),
            landscape = input.liveDirection == 0,
            interactiveGameUrl = input.micGameUrl.orEmpty(),
            interactiveGameUserId = input.micGameUserId.parseIntOrZero(),
        )
    }
}
