/*
 * Switches one WebViewClient's page, SSL and navigation callbacks on a mode fixed at construction,
 * and each override falls back to the base WebViewClient for modes it does not handle. Mode 0
 * reveals the view when a page finishes, mode 5 cancels on SSL errors, and modes 4 and 5 load
 * overridden URLs in this same view.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui2.LogHolder

public class ConfigurableWebViewClient(
  public val mode: Int
) : WebViewClient() {
  public override fun onPageFinished(view: WebView, url: String) {
    when(this.mode) {
      0 -> {
        // In mode 0 the WebView is shown only after a page finishes loading.
        view.visibility = View.VISIBLE
        super.onPageFinished(view, url)
      }
      else -> {
        super.onPageFinished(view, url)
      }
    }
  }

  public override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
    when(this.mode) {
      5 -> {
        // Cancelling aborts the load that hit the error instead of letting it proceed.
        handler.cancel()
      }
      else -> {
        super.onReceivedSslError(view, handler, error)
      }
    }
  }

  public override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    when(this.mode) {
      4 -> {
        // Returning true tells the WebView the navigation was handled here; the URL still opens,
        // but through loadUrl on this same view.
        view.loadUrl(url)
        return true
      }
      5 -> {
        view.loadUrl(url)
        return true
      }
      else -> {
        return super.shouldOverrideUrlLoading(view, url)
      }
    }
  }

  public override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?):
      Boolean {
    when(this.mode) {
      2 -> {
        val logger = LogHolder.logger
        view?.url
        logger.logInfo()
        return false
      }
      0,1,3 -> {
        return false
      }
      else -> {
        return super.shouldOverrideUrlLoading(view, request)
      }
    }
  }
}
