package com.welvidor.natives.ivp.family

import com.welvidor.ivp.core.UiText

/**
 * giftName is UiText so the text is resolved when displayed, not when the item is built.
 */
data class FamilyDonateItem(
    val addTime: String,
    val giftName: UiText,
    val giftNum: Int,
    val giftSn: Int,
    val point: Int,
    val userNickname: String,
)
