/*
 * Holds one daily mission record as an immutable data class whose fields are all nullable, so any
 * of them may be absent and callers must handle null.
 */
package com.welvidor.ivp.core.api.model

/**
 * Generated equality and copy cover every field.
 */
data class NetworkDailyMission(
    val descInfo: String?,
    val giftSn: Int?,
    val giftTypeTotal: Int?,
    val guideId: Int?,
    val guideMessage: String?,
    val guideName: String?,
    val guideUrl: String?,
    val icon: String?,
    val id: Int?,
    val lotteryTimes: Int?,
    val luckyGift: Int?,
    val name: String?,
    val needGiftTotal: Int?,
    val needNum: Int?,
    val newerTaskFlag: Int?,
    val prize: String?,
    val prizeNum: Int?,
    val prizeSn: Int?,
    val prizeType: Int?,
    val process: String?,
    val rechargeTotal: Int?,
    val sendForEmcee: Int?,
    val status: Int?,
    val valueInfo: String?
)
