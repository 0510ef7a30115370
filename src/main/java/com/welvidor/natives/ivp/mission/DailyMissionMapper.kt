/*
 * Converts a network daily-mission record into the chat-room MissionModel one field at a time.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.ivp.core.api.model.NetworkDailyMission
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.chatroom.entity.MissionModel

class DailyMissionMapper : Mapper<NetworkDailyMission, MissionModel> {
    override fun map(input: NetworkDailyMission): MissionModel {
        // Null network fields become "" or 0, so the model never carries nulls. lucky is
        // true only when luckyGift is exactly 1.
        return MissionModel(
            id = input.id.intOrZero(),
            name = input.name ?: "",
            prize = input.prize ?: "",
            process = input.process ?: "",
            status = input.status.intOrZero(),
            icon = input.icon ?: "",
            guideId = input.guideId.intOrZero(),
            guideMessage = input.guideMessage ?: "",
            guideName = input.guideName ?: "",
            guideUrl = input.guideUrl ?: "",
            newerTaskFlag = input.newerTaskFlag.intOrZero(),
            descInfo = input.descInfo ?: "",
            valueInfo = input.valueInfo ?: "",
            giftId = input.giftSn.intOrZero(),
            lucky = input.luckyGift == 1,
            rechargeAmount = input.rechargeTotal.intOrZero(),
        )
    }
}
