/*
 * Shows a third-party WeChat payment page in a progress web view, opened through the router path
 * above. onCreate reads the room id and checks whether the launching URI marks a return from the
 * H5 payment. If it does, it finishes the stack and returns without building the page. Otherwise
 * it configures the web view, adds user parameters to webUrl and loads it. refreshWebView reloads
 * that same URL, pause and resume are forwarded to the web view, and onDestroy detaches and tears
 * it down.
 */
package com.welvidor.natives.ivp.common.pay

import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import app.ui.binding.ProgressWebViewBinding
import colors.ColorResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.common.activity.BaseWebViewActivity
import com.welvidor.natives.ivp.common.activity.WebViewClientImpl
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ActivityStack
import app.ui2.LogHolder
import app.recharge.ProgressChromeClient

@Route(path = "/sdk/activity/third_party_wx_pay")
@AndroidEntryPoint
class ThirdPartyWXPayActivity : Hilt_ThirdPartyWXPayActivity() {
    /**
     * Assigned in setContentViewByBinding; every other method here reads it, so that call has to
     * run before them.
     */
    private lateinit var binding: ProgressWebViewBinding
    /**
     * Empty string when the launching intent carries no "roomId" extra; it is only passed to
     * appendUserParams.
     */
    private var roomId: String = ""

    override fun setContentViewByBinding() {
        binding = ProgressWebViewBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomId = intent.extras?.getString("roomId") ?: ""
        needRefresh = false

        LogHolder.instance.log("scheme = ${intent.scheme}, data = ${intent.data}")

        // Returning from the H5 WeChat payment: close every open instance of this page
        intent.data?.toString()?.let {
            // This is a plain substring test on the whole data URI, so the marker may appear
            // anywhere in it, including the query string.
            if (it.contains("h5wxpay=1")) {
                ActivityStack.getInstance().finishSelfToActivity(ThirdPartyWXPayActivity::class.java)
                // Returning here skips the toolbar, web view setup and URL loading entirely.
                return
            }
        }

        binding.toolbar.init()
        binding.backButton.init()

        binding.progressWebView.apply {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            setBackgroundColor(ColorResolver.getColor(R.color.imi_content_background, context))
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                setSupportZoom(false)
                setBuiltInZoomControls(false)
                loadWithOverviewMode = true
                domStorageEnabled = true
                allowFileAccess = true
                cacheMode = WebSettings.LOAD_NO_CACHE
                setDatabaseEnabled(true)
            }
            // The chrome client receives both the activity and this web view; the client receives
            // only the activity.
            webViewClient = WebViewClientImpl(this@ThirdPartyWXPayActivity)
            webChromeClient = ProgressChromeClient(this@ThirdPartyWXPayActivity, this)
        }
        // webUrl is overwritten in place, so later refreshWebView calls reload the URL with the
        // user parameters already appended.
        webUrl = LiveRoomUtils.appendUserParams(webUrl, roomId)
        binding.progressWebView.loadUrl(webUrl)
    }

    override fun refreshWebView() {
        binding.progressWebView.loadUrl(webUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from its parent before being stopped and destroyed, so the layout
        // no longer holds it.
        val parent = binding.progressWebView.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.progressWebView)
        }
        binding.progressWebView.apply {
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            loadUrl("about:blank")
            removeAllViews()
            destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.progressWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.progressWebView.onResume()
    }
}
