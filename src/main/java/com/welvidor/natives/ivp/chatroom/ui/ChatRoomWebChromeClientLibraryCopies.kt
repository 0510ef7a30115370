package com.welvidor.natives.ivp.chatroom.ui

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import app.host.TraceLogger
import app.ui.tasks.SdkResultRunnable
import pr.TDialog

/**
 * Decompiled copies of library internals that the shrinker had merged into ChatRoomWebChromeClient
 * as its kinds 4 (the QQ open SDK's TDialog console bridge) and 5 (the Alipay SDK's pay web view's
 * prompt, title and progress), moved out of it: the SDKs hold their own, and nothing in the app
 * builds those kinds.
 */
object ChatRoomWebChromeClientLibraryCopies {

    fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        TraceLogger.warn(
            "openSDK_LOG.JsDialog",
            "WebChromeClient onConsoleMessage$message -- From 222 line $lineNumber of $sourceID"
        )
    }

    fun onConsoleMessage(host: Any, consoleMessage: ConsoleMessage?): Boolean {
        // The console text goes to the dialog's JS bridge. Returning true marks the message as
        // handled, and a null message returns false.
        if (consoleMessage == null) return false
        TraceLogger.warn(
            "openSDK_LOG.JsDialog",
            "WebChromeClient onConsoleMessage" + consoleMessage.message() + " -- From  111 line " + consoleMessage.lineNumber()
                    + " of " + consoleMessage.sourceId()
        )
        val dialog = host as TDialog
        val text = consoleMessage.message()
        TraceLogger.info("openSDK_LOG.TDialog", "--onConsoleMessage--")
        try {
            dialog.jsBridge.dispatch(dialog.webView, text)
        } catch (e: Exception) {
            // Bridge errors are ignored
        }
        return true
    }

    fun onJsPrompt(host: Any, message: String?, result: JsPromptResult): Boolean {
        val task: com.alipay.sdk.m.x.c =
            (host as com.alipay.sdk.m.x.e_2).g as com.alipay.sdk.m.x.d_2
        // Takes the same lock as onReceivedTitle.
        synchronized(task) {
            // Only a message starting with "<head>" and containing "sdk_result_code:" posts
            // SdkResultRunnable to the UI thread. Every prompt is cancelled, so the page never
            // gets a value back.
            if (message!!.startsWith("<head>") && message.contains("sdk_result_code:")) {
                task.a.runOnUiThread(SdkResultRunnable(18, task))
            }
            result.cancel()
        }
        return true
    }

    fun onReceivedTitle(host: Any, title: String) {
        val webView = host as com.alipay.sdk.m.x.e_2
        val task = webView.g as com.alipay.sdk.m.x.d_2
        synchronized(task) {
            // Skips titles that start with "http" or match the end of the current URL.
            // Example: url ".../pay.html" with title "pay.html" is not shown.
            if (!title.startsWith("http") && !webView.url.endsWith(title)) {
                task.i.title.text = title
            }
        }
    }

    fun onProgressChanged(host: Any, newProgress: Int) {
        val webView = host as com.alipay.sdk.m.x.e_2
        // Here the bar hides above 90 rather than at 100. When the flag is false it is
        // GONE whatever the progress.
        if (webView.f.b) {
            if (newProgress > 90) {
                webView.d.visibility = View.INVISIBLE
            } else {
                if (webView.d.visibility == View.INVISIBLE) {
                    webView.d.visibility = View.VISIBLE
                }
                webView.d.progress = newProgress
            }
        } else {
            webView.d.visibility = View.GONE
        }
    }
}
