/*
 * Helpers for both the platform WebView and the Tencent X5 WebView. loadUrl2 calls loadUrl
 * according to the runtime type and does nothing for other views. The two destroy functions tear a
 * view down in the same order: detach it, stop loading, disable JavaScript, clear history, load a
 * blank page, remove child views, then destroy.
 */
package com.welvidor.natives.ivp.common.util

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

fun View.loadUrl2(url: String) {
    when (this) {
        is WebView -> {
            this.loadUrl(url)
        }
        is com.tencent.smtt.sdk.WebView -> {
            this.loadUrl(url)
        }
    }
}

fun destroyWebView(webView: WebView?) {
    webView?.apply {
        // The view is removed from its parent before destroy. The cast assumes that parent is a
        // ViewGroup.
        parent?.let { (parent as ViewGroup).removeView(this) }
        stopLoading()
        settings.javaScriptEnabled = false
        clearHistory()
        // A blank page replaces the current content before the child views are removed and destroy
        // runs last.
        loadUrl("about:blank")
        removeAllViews()
        destroy()
    }
}

fun destroyX5WebView(webView: com.tencent.smtt.sdk.WebView?) {
    webView?.apply {
        // Same order as destroyWebView, applied to the X5 view type.
        parent?.let { (parent as ViewGroup).removeView(this) }
        stopLoading()
        settings.javaScriptEnabled = false
        clearHistory()
        loadUrl("about:blank")
        removeAllViews()
        destroy()
    }
}
