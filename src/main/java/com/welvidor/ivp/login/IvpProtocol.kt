package com.welvidor.ivp.login

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import com.welvidor.ivp.core.span.setClickableSpan
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity

fun SpannableStringBuilder.applyProtocolLink(
    context: Context,
    protocol: IvpProtocol,
    @ColorInt color: Int,
) {
    setClickableSpan(
        text = protocol.label(),
        color = color,
        underline = false,
    ) {
        context.startActivity(Intent(context, IvpWebViewActivity::class.java).apply {
            // The URL is resolved from the string resource at click time, not when the span is
            // built.
            putExtra("actUrl", context.getString(protocol.urlRes()))
            putExtra("add_params", false)
        })
    }
}

/**
 * Emits the register link, the joiner, then the privacy link in that order, both in one color.
 */
fun SpannableStringBuilder.appendProtocolLinks(
    context: Context,
    @ColorInt color: Int,
) {
    applyProtocolLink(context, IvpProtocol.REGISTER, color)
    append("和")
    applyProtocolLink(context, IvpProtocol.PRIVACY, color)
}
