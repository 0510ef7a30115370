/*
 * WebView client for the Tencent X5 WebView that returns false for every URL, so each navigation
 * loads inside the WebView.
 */
package com.welvidor.natives.ivp.common.activity

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class UrlInterceptWebViewClient(private val kind: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
