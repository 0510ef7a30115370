/*
 * Builds the styled text for the recharge rebate dialogs: a tip about upgrading before claiming,
 * and a collect-success message. Both builders mix plain Chinese text with amounts passed through
 * emphasize, which wraps them in a 14dp size span and, when the colour string passes isValidColor,
 * a colour span as well.
 */
package com.welvidor.natives.ivp.chatroom.activities

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.welvidor.ivp.core.span.isValidColor
import com.welvidor.ivp.core.util.intDpToPx

// Text appended by block always gets the larger size, and the highlight colour only when enabled.
fun SpannableStringBuilder.emphasize(
    block: SpannableStringBuilder.() -> Unit,
): SpannableStringBuilder {
    // The check runs before Color.parseColor, which throws on a string it cannot parse.
    if (isValidColor("#fffd68")) {
        inSpans(ForegroundColorSpan(Color.parseColor("#fffd68"))) {
            // The colour span is the outer one and the size span the inner one, and both cover
            // exactly the text that block appends.
            inSpans(AbsoluteSizeSpan(14.intDpToPx()), builderAction = block)
        }
    } else {
        inSpans(AbsoluteSizeSpan(14.intDpToPx()), builderAction = block)
    }
    // Returning the receiver lets callers keep chaining on the same builder.
    return this
}

/**
 * targetPrize supplies the VIP level and the highest amount, and currentPrize the amount available
 * now. The two appendLine calls break the tip into three lines.
 */
fun buildUpgradeTip(
    targetPrize: RechargeRebateItem,
    currentPrize: RechargeRebateItem,
): SpannedString {
    return buildSpannedString {
        append("升至")
        emphasize { append("VIP${targetPrize.vip}") }
        append("才可领取最高的")
        emphasize { append("${targetPrize.conchAmount}") }
        appendLine("贝壳，")
        append("当前领取只能获得")
        emphasize { append("${currentPrize.conchAmount}") }
        appendLine("贝壳哦。")
        append("确认领取后，本月将无法再次领取返利。")
    }
}

fun buildCollectSuccessText(count: Int): SpannedString {
    return buildSpannedString {
        append("恭喜你成功领取")
        emphasize { append("$count") }
        append("贝壳")
    }
}
