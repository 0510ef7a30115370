/*
 * Builds tappable protocol links inside a SpannableStringBuilder. Each link appends a protocol's
 * label in the given color without underline. Tapping it opens IvpWebViewActivity on the URL read
 * from that protocol's string resource. appendProtocolLinks writes the register link, then "和",
 * then the privacy link. The IvpProtocol enum pairs each link's text with its URL resource.
 */
package com.welvidor.ivp.login

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.welvidor.ivp.core.span.appendClickableText
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.resource.R

fun SpannableStringBuilder.applyProtocolLink(
    context: Context,
    protocol: IvpProtocol,
    @ColorInt color: Int,
) {
    appendClickableText(
        text = protocol.label(),
        color = color,
        underline = false,
    ) {
        // The URL string is resolved from the resource when the link is tapped, not when the text
        // is built.
        context.startActivity(Intent(context, IvpWebViewActivity::class.java).apply {
            putExtra("actUrl", context.getString(protocol.urlRes()))
            // add_params is always passed as false for these pages.
            putExtra("add_params", false)
        })
    }
}

fun SpannableStringBuilder.appendProtocolLinks(
    context: Context,
    @ColorInt color: Int,
) {
    applyProtocolLink(context, IvpProtocol.REGISTER, color)
    append("和")
    applyProtocolLink(context, IvpProtocol.PRIVACY, color)
}

/**
 * The protocol pages linked from the login, splash and privacy texts: the link text and the
 * string resource holding the page's URL.
 */
enum class IvpProtocol(private val text: String, @StringRes private val url: Int) {
    REGISTER("《用户协议》", R.string.user_regist_protocol_url),
    PRIVACY("《隐私政策》", R.string.user_privacy_protocol_url),
    THIRD_PARTY("《第三方信息共享清单》", R.string.protocol_third_party),
    PRIVACY_SUMMARY("《隐私政策摘要》", R.string.user_privacy_protocol_url_simple);

    fun label(): String = text

    @StringRes
    fun urlRes(): Int = url

    companion object {
        /** [THIRD_PARTY] under the shorter name some screens use. */
        @JvmField val THIRD = THIRD_PARTY
    }
}
