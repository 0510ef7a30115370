/*
 * Joins the txt1, txt2 and txt3 fields of a JSON object into one immutable SpannedString.
 * appendColoredText colors each part with its own color field.
 */
package com.welvidor.natives.ivp.message

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.welvidor.ivp.core.span.isValidColor
import org.json.JSONObject

/**
 * 转跑道跑车消息公共解析
 * 各 txt1/2/3 独立显示颜色
 */
object RichRunnerSpanParser {

    fun parseRichText(json: JSONObject): SpannedString {
        val messageBuilder = SpannableStringBuilder()

        val txt1 = json.optString("txt1")
        // A missing txt1Color falls back to #35c4ff, and txt2 and txt3 use the same fallback.
        val txt1Color = json.optString("txt1Color", "#35c4ff")
        appendColoredText(messageBuilder, txt1, txt1Color)

        val txt2 = json.optString("txt2")
        val txt2Color = json.optString("txt2Color", "#35c4ff")
        appendColoredText(messageBuilder, txt2, txt2Color)

        val txt3 = json.optString("txt3")
        val txt3Color = json.optString("txt3Color", "#35c4ff")
        appendColoredText(messageBuilder, txt3, txt3Color)

        return SpannedString(messageBuilder)
    }

    /**
     * Empty text adds nothing. Text whose color fails isValidColor is appended without a span, so
     * only accepted colors reach Color.parseColor.
     */
    private fun appendColoredText(messageBuilder: SpannableStringBuilder, text: String, color: String) {
        if (text.isNotEmpty()) {
            if (isValidColor(color)) {
                val colorValue = Color.parseColor(color)
                // The span starts at the builder's old length, so with txt1 "ab" already appended,
                // txt2 "cd" is colored from 2 to 4.
                val start = messageBuilder.length
                messageBuilder.append(text)
                messageBuilder.setSpan(ForegroundColorSpan(colorValue), start, messageBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                messageBuilder.append(text)
            }
        }
    }
}
