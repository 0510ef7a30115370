/*
 * Appends decoded text to a shared builder, styled by the sender's rank: bold plus the colour of
 * the first tier that matches. The forceWhite flag skips the tiers. Otherwise, rich thresholds are
 * checked before vip thresholds, highest first, and a sender below every threshold gets plain
 * text. Each span covers only the newly appended range, so earlier builder content keeps its own
 * styling.
 */
package app.chat3

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.chat.message.MSender
import com.welvidor.natives.ivp.common.util.SpanUtils
import app.ui2.CommonUtils

/**
 * The target is changed in place and may already hold text, so each span starts at its length as
 * it was before the append.
 */
internal class LevelNameStyler(
    private val forceWhite: Boolean,
    private val target: SpannableStringBuilder,
    private val sender: MSender?,
    private val useBlack: Boolean,
) : (Any?) -> Unit {
    override operator fun invoke(decodedContent: Any?) {
        // Any argument other than a SpannableStringBuilder throws ClassCastException here.
        decodedContent as SpannableStringBuilder
        // forceWhite overrides all rank styling. Colour -1 is opaque white.
        if (forceWhite) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            val cd = ForegroundColorSpan(-1)
            val cdLen2 = target.length
            target.append(decodedContent)
            // INCLUSIVE_EXCLUSIVE keeps later appends at the end of the target outside this span.
            target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return
        }

        // Rich is tested before vip, so rich 25 with vip 11 gets #FF51A2, while rich 23 falls to
        // the next branch.
        if (CommonUtils.unboxIntOrZero(sender?.rich) >= 24) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            // If the colour check fails, the text is still appended and bolded, just without
            // colour.
            if (SpanUtils.isValidColor("#FF51A2")) {
                val cd = ForegroundColorSpan(Color.parseColor("#FF51A2"))
                val cdLen2 = target.length
                target.append(decodedContent)
                target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                target.append(decodedContent)
            }
            // Bold starts at the same offset as the colour span, so both cover exactly the
            // appended text.
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (CommonUtils.unboxIntOrZero(sender?.rich) >= 22) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            if (SpanUtils.isValidColor("#37E4FF")) {
                val cd = ForegroundColorSpan(Color.parseColor("#37E4FF"))
                val cdLen2 = target.length
                target.append(decodedContent)
                target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                target.append(decodedContent)
            }
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (CommonUtils.unboxIntOrZero(sender?.vip) >= 11) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            if (SpanUtils.isValidColor("#FF4B5E")) {
                val cd = ForegroundColorSpan(Color.parseColor("#FF4B5E"))
                val cdLen2 = target.length
                target.append(decodedContent)
                target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                target.append(decodedContent)
            }
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (CommonUtils.unboxIntOrZero(sender?.vip) >= 10) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            if (SpanUtils.isValidColor("#C56DFF")) {
                val cd = ForegroundColorSpan(Color.parseColor("#C56DFF"))
                val cdLen2 = target.length
                target.append(decodedContent)
                target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                target.append(decodedContent)
            }
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (CommonUtils.unboxIntOrZero(sender?.vip) >= 2) {
            val sSStart = StyleSpan(Typeface.BOLD)
            val sSStartLen = target.length
            val colorString = if (useBlack) "#000000" else "#FFE55D"
            if (SpanUtils.isValidColor(colorString)) {
                val cd = ForegroundColorSpan(Color.parseColor(colorString))
                val cdLen2 = target.length
                target.append(decodedContent)
                target.setSpan(cd, cdLen2, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                target.append(decodedContent)
            }
            target.setSpan(sSStart, sSStartLen, target.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // Below every threshold, the text gets neither bold nor colour.
            target.append(decodedContent)
        }
    }
}
