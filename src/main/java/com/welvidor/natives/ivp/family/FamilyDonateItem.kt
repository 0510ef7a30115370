/*
 * Converts a network donation record into a display item, choosing the gift's name from its serial
 * number and copying the other fields unchanged.
 */
package com.welvidor.natives.ivp.family

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyDonateItem
import com.welvidor.ivp.core.emptyText
import com.welvidor.natives.ivp.sdk.R

data class FamilyDonateItem(
    val addTime: String,
    val giftName: UiText,
    val giftNum: Int,
    val giftSn: Int,
    val point: Int,
    val userNickname: String,
)

fun NetFamilyDonateItem.toFamilyDonateItem(): FamilyDonateItem {
    /**
     * Only serials 1810 and 1811 map to a string resource; any other serial gets empty text, so a
     * new gift type shows a blank name until it is added here.
     */
    val text: UiText = when (giftSn) {
        1810 -> {
            UiText.StringResource(resId = R.string.imi_donate_land_deed)
        }
        1811 -> {
            UiText.StringResource(resId = R.string.imi_donate_gold)
        }
        else -> {
            emptyText()
        }
    }
    return FamilyDonateItem(
        addTime = addTime,
        giftName = text,
        giftNum = giftNum,
        giftSn = giftSn,
        point = point,
        userNickname = userNickname
    )
}
