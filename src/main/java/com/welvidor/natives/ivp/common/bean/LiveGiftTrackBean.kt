/*
 * Each subclass is one kind of gift-track entry and carries only the fields that kind needs: names
 * with gift counts, prize strings, a styled span with an icon, or plain text. Because the class is
 * sealed, a `when` over it can list every case without an else branch.
 */
package com.welvidor.natives.ivp.common.bean

import android.text.SpannedString

sealed class LiveGiftTrackBean {

    data class LuxuryGift(
        val from: String,
        val to: String,
        val num: Int,
        val giftName: String,
        val giftId: Int
    ) : LiveGiftTrackBean()

    data class LiaoMeiGift(
        val fn: String,
        val giftId: Int,
        val giftNum: String,
        val giftName: String
    ) : LiveGiftTrackBean()

    data class LiaoMeiConch(
        val fn: String,
        val prize: String
    ) : LiveGiftTrackBean()

    data class LiaoMeiGold(
        val fn: String,
        val prize: String
    ) : LiveGiftTrackBean()

    data class RichText(val span: SpannedString, val icon: String) : LiveGiftTrackBean()

    data class PlainText(val msg: String) : LiveGiftTrackBean()

    data class Labaji(val fn: String, val msg: String) : LiveGiftTrackBean()
}
