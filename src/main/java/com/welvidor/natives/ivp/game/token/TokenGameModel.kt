package com.welvidor.natives.ivp.game.token

/** token 小游戏入场参数 */
data class TokenGameModel(
    val type: Int,
    val giftId: Int,
    val name: String,
    /**
     * deltaToken 的倍数，默认 1。
     */
    val tokenMultiplier: Int = 1,
)
