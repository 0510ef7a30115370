/*
 * Immutable data class of response fields with generated equality and copy.
 */
package com.welvidor.natives.ivp.common.bean.response

/**
 * Only pkHome and the three nullable fields lack defaults, so Kotlin callers must always pass
 * them.
 */
data class RoomCommonInfoResponse(
    val result: Int = 0,
    val regTime: String = "",
    val weekGiftTip: Int = 0,
    val surplusDay: Int = 0,
    val rayTime: Long = 0,
    val loveOpen: Int = 0,
    val loveEndTime: String = "",
    val loveName: String = "",
    val pkHome: ElviRenInfo,
    val rewardNum: Int = 0,
    val isRankTopPck: Int = 0,
    val couponStatus: Int = 0,
    val isShowNewUserWelfare : Int?,
    val is3DayNewUser : Boolean?,
    val pkgInfo: OneYuanRechargePackageInfo?,
)
