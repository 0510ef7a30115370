/*
 * Reads the launching intent to choose a display mode and a refresh policy, and lazily creates the
 * WeChat API, the payment host and the QQ Tencent instance for subclasses to share. beforeOnCreate
 * sets webUrl and displayMode first, and onCreate then derives needRefresh from the intent extra
 * and the URL. onResume calls the subclass's refreshWebView on each resume except the first. The
 * two init extensions show at most one close control: the toolbar in DEFAULT mode, the image
 * button in EDGE_TO_EDGE mode, and neither in IMMERSIVE mode.
 */
package com.welvidor.natives.ivp.common.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.annotation.MainThread
import androidx.appcompat.widget.Toolbar
import com.tencent.tauth.Tencent
import app.recharge.PaymentHost
import app.recharge.RechargeViewModel
import com.welvidor.ivp.core.base.BaseActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.welvidor.natives.ivp.common.Constant
import com.welvidor.natives.ivp.common.util.createWxApi
import util.logInfo

abstract class BaseWebViewActivity : BaseActivity() {

    var webUrl = ""
    var enableCache = true

    var needRefresh = true
    private var loadFirstTime = true

    var displayMode = DisplayMode.DEFAULT

    /**
     * Held as a Lazy rather than through a delegate so that onDestroy can test isInitialized and
     * avoid creating the API just to detach it.
     */
    private val wxApiLazy: Lazy<IWXAPI> = lazy { createWxApi(this) }
    val wxApi: IWXAPI
        get() = wxApiLazy.value

    private val paymentHost by lazy { PaymentHost(this, { wxApi }, { setResult(RESULT_OK) }) }

    @get:MainThread
    val rechargeViewModel: RechargeViewModel
        get() = paymentHost.viewModelLazy.value as RechargeViewModel

    val tencent: Tencent by lazy { Tencent.createInstance(Constant.getQqAppId(), this) }

    override fun beforeOnCreate() {
        super.beforeOnCreate()
        webUrl = intent.getStringExtra("actUrl").orEmpty()
        // URL substrings pick the mode, and the first match wins: a URL containing both
        // "_verify_realname" and "fullscreen" gets IMMERSIVE, while one with only "fullscreen"
        // gets EDGE_TO_EDGE.
        displayMode = when {
            webUrl.contains("_verify_realname") -> {
                DisplayMode.IMMERSIVE
            }

            webUrl.contains("fullscreen") ||
                    webUrl.contains("_verify_realname") -> {
                DisplayMode.EDGE_TO_EDGE
            }

            else -> {
                DisplayMode.DEFAULT
            }
        }
        logInfo("mode: $displayMode")
        if (displayMode == DisplayMode.IMMERSIVE) {
            window.immersive()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        needRefresh = intent.getBooleanExtra("refresh_webview", true)
        // URL keywords override the intent extra, and "needrefresh" is tested first, so a URL
        // containing both keywords refreshes; with neither keyword the extra, default true, is
        // kept.
        needRefresh = when {
            webUrl.contains("needrefresh") -> true
            webUrl.contains("norefresh") -> false
            else -> needRefresh
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // wxApi 在第一次访问的时候会初始化
        if (wxApiLazy.isInitialized()) {
            wxApi.detach()
        }
    }

    override fun onResume() {
        super.onResume()
        // loadFirstTime makes the first onResume after creation skip the refresh, so only later
        // returns to the activity call refreshWebView.
        if (needRefresh && !loadFirstTime) {
            refreshWebView()
        }
        loadFirstTime = false
    }

    fun Toolbar.init() {
        setNavigationOnClickListener { finish() }
        visibility = if (displayMode == DisplayMode.DEFAULT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun ImageButton.init() {
        setOnClickListener { finish() }
        visibility = if (displayMode == DisplayMode.EDGE_TO_EDGE) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    abstract fun refreshWebView()
}
