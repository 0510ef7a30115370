package com.welvidor.natives.ivp.chatroom.spot

import com.welvidor.natives.ivp.common.bean.message.SpotMessage

/**
 * ShowBrataBex and UpdateBrataBex carry the same model type.
 */
sealed class SpotEvent {
    data class ShowBrataBex(val model: LuckSpotUIModel) : SpotEvent()
    data class UpdateBrataBex(val model: LuckSpotUIModel) : SpotEvent()
    data class ShowSpotDetail(val message: SpotMessage) : SpotEvent()
}
