/*
 * Carries one gift's record: name, serial, link, type and category codes, several level fields and
 * display tip texts.
 */
package com.welvidor.ivp.core.api.model

/**
 * All fields are non-nullable; yes/no values such as isNewUserGift are kept as Int.
 */
data class NetworkGift(
    val achieveLevel: Int,
    val actUrl: String,
    val categoryId: Int,
    val deamonLevel: Int,
    val displayType: Int,
    val giftName: String,
    val giftSenderCurrency: Int,
    val giftSn: String,
    val giftType: Int,
    val isNewUserGift: Int,
    val lotteryType: Int,
    val luxuryTips: String,
    val mobileLiveShow: Int,
    val plainTips: String,
    val prizeTips: String,
    val realloveLevel: Int,
    val richLevel: Int,
    val specialTips: String,
    val toolTips: String,
    val userId: Int,
    val vipLevel: Int,
)
