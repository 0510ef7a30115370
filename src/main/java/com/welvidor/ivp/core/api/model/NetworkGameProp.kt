package com.welvidor.ivp.core.api.model

/**
 * 游戏道具
 */
data class NetworkGameProp(
    val type: Int?,
    val actionDesc: String,
    val actionType: Int,
    val giftSn: String,
    val linkShowType: Int,
    val linkUrl: String,
    val usageTips: String,
)
