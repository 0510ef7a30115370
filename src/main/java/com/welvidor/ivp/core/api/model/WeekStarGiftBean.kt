/*
 * Forms the giftTips part of WeekStarBean; only userInfo is declared nullable.
 */
package com.welvidor.ivp.core.api.model

data class WeekStarGiftBean(
    val dreamAward: Int,
    val dreamNum: Int,
    val firstAward: Int,
    val firstNum: Int,
    val giftSn: String,
    val status: Int,
    val userInfo: WeekStarMissionUserBean?,
)
