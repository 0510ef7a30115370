/*
 * Immutable value holding one donation record: time, gift, count, points and donor nickname.
 */
package app.family

import com.welvidor.ivp.core.UiText

internal data class FamilyDonateItem(
    val addTime: String,
    val giftName: UiText,
    val giftNum: Int,
    val giftSn: Int,
    val point: Int,
    val userNickname: String,
)
