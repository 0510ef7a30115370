/*
 * Builds a prize toast as styled text: the sender nickname, the gift icon, the prize count, then a
 * small icon chosen by gift id. The mutable builder is copied into an immutable SpannedString at
 * the end.
 */
@file:JvmName("WinPrizeToastSpan")

package com.welvidor.natives.ivp.message.span

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.welvidor.natives.ivp.message.MGiftPrize
import com.welvidor.natives.ivp.sdk.R

/**
 * 构建中奖提示文本 — 如 "xxx人品爆发，送出[礼物图标]后，中了xx[图标]"
 */
fun buildPrizeToast(textView: TextView, prize: MGiftPrize): SpannedString {
    val ssb = SpannableStringBuilder()
    val sender = prize.sender

    ssb.append("${sender.nickname}人品爆发，送出")

    val giftId = prize.giftId
    ssb.appendGiftIcon(textView, giftId)

    ssb.append("后，中了${prize.prizeNum}")

    // Gift ids 1700 through 1799 inclusive get the conch icon; e.g. 1750 gets the conch and 1800
    // gets gold.
    val iconResId = if (giftId in 1700..1799) {
        R.drawable.ivp_common_conch_small
    } else {
        R.drawable.icon_gold
    }
    // If the drawable cannot be loaded, the text ends after the prize number with no icon.
    ContextCompat.getDrawable(textView.context, iconResId)?.let { drawable ->
        ssb.appendDrawableSpan(drawable)
    }

    return SpannedString(ssb)
}
