package com.welvidor.natives.ivp.common.bean.event

/**
 * 播放礼物事件
 */
data class PlayGiftEvent(
    val giftId: Int,
)
