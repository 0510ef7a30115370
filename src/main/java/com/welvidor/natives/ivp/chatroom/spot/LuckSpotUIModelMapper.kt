package com.welvidor.natives.ivp.chatroom.spot

import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse

/**
 * The lucky-spot panel's model from the server's answer and the spot message that opened it: the
 * next lucky number, its hint, the condition to meet, the spot itself and the recent spots.
 */
fun createLuckSpotUIModel(response: BrataBexResponse, spot: SpotMessage): LuckSpotUIModel =
    LuckSpotUIModel(
        luckyNum = response.luckNum,
        spotHint = response.message.orEmpty(),
        condition = response.addTerm.orEmpty(),
        currentSpot = spot,
        spotList = response.list.orEmpty(),
    )
