package com.welvidor.natives.ivp.game.roomEntry

/**
 * @param guideUrl 游戏说明 url
 */
data class InteractiveGameInfo(
    val guideUrl: String = "",
    val list: List<InteractiveGameModel> = arrayListOf()
)
