/*
 * Classifies URLs for a web view: a URL is external unless it contains one of four known links.
 */
package com.welvidor.natives.ivp.common.activity

import android.content.Context
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

object WebViewUtil {
    /**
     * 1. 包含网站用户注册协议
     * 2. 包含网站个人信息保护协议
     * 3. 包含网站隐私保护协议
     */
    fun isExternalUrl(context: Context, url: String): Boolean {
        // Substring matching, so query strings or fragments appended to a known link still count
        // as internal.
        return !(url.contains("https://wpa1.qq.com/WPA_ID_PLACEHOLDER?_type=wpa&qidian=true")
                || url.contains(UrlHelper.registProtocolUrl(context))
                || url.contains(UrlHelper.privacyProtocolUrl(context))
                || url.contains(UrlHelper.privacyPageUrl()))
    }

    fun doNothing() {
        return
    }
}
