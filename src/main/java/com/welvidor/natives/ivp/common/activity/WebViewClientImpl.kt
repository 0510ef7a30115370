package com.welvidor.natives.ivp.common.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web view client whose kind picks the page it serves; owner is that page's host. Kind 0 (the
 * H5 WeChat pay page) loads http(s) links itself and hands any other scheme (the WeChat app's pay
 * link) to the system. Other kinds keep the WebViewClient defaults.
 */
class WebViewClientImpl @JvmOverloads constructor(
    @JvmField val owner: Any,
    private val kind: Int = 0
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (kind != 0) return super.shouldOverrideUrlLoading(view, request)
        val uri: Uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app takes the link: the page stays as it is.
        }
        return true
    }
}
