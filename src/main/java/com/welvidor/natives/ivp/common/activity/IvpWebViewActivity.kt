package com.welvidor.natives.ivp.common.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.auth2.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.tauth.Tencent
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.chatroom.ui.ChatRoomWebChromeClient
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.common.widget.ProgressWebView
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import share.QQ
import share.ShareCallback
import share.ShareTarget
import share.ShareViewModel
import share.WXWebpage
import sharing.handleShareEvent

/**
 * The plain web-view screen (system WebView). It opens the "actUrl" extra with the title
 * "web_title"; the page reaches the app through the "android" script object.
 */
@Route(path = "/sdk/activity/webview")
@AndroidEntryPoint
class IvpWebViewActivity : IvpWebViewActivityBase() {
    lateinit var loggedInUserRepository: LoggedInUserRepository

    lateinit var mWebView: ProgressWebView
    lateinit var mBar: ProgressBar
    lateinit var mToolbar: Toolbar
    var mRoomId: String? = null
    private var addParams = true

    /** Set by the chrome client while the page's file chooser waits for openFileLauncher. */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    val openFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(this, it)
        }

    private val shareViewModel: ShareViewModel by viewModels()
    private val qqShareListener by lazy { createQqShareListener() }

    override fun getLayoutId(): Int = R.layout.ivp_common_mall_webview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRoomId = intent.getStringExtra("roomId").orEmpty()
        addParams = intent.getBooleanExtra("add_params", true)
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initView() {
        shareViewModel.shareInfo.observe(this) {
            handleShareEvent(this, it, wxApi, tencent, qqShareListener)
        }

        mToolbar = findViewById(R.id.toolbar)
        mToolbar.init()
        findViewById<ImageButton>(R.id.nav_back).init()
        title = intent.getStringExtra("web_title").orEmpty()
        mWebView = findViewById(R.id.pbWebView)
        mBar = mWebView.bar

        mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mWebView.setBackgroundColor(getColor(R.color.imi_content_background))
        mWebView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            builtInZoomControls = false
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            cacheMode = if (enableCache) android.webkit.WebSettings.LOAD_DEFAULT else android.webkit.WebSettings.LOAD_NO_CACHE
        }
        mWebView.addJavascriptInterface(JavaScriptObject(this), "android")
        mWebView.webViewClient = ConfigurableWebViewClient(2)
        mWebView.webChromeClient = ChatRoomWebChromeClient(2, this)

        if (addParams) {
            webUrl = LiveRoomUtils.appendUserParams(webUrl, mRoomId)
        }
        mWebView.loadUrl(webUrl)
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mWebView.parent as? android.view.ViewGroup)?.removeView(mWebView)
        mWebView.stopLoading()
        mWebView.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            10103, 10104 -> Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener)
            else -> Unit
        }
    }

    override fun refreshWebView() {
        mWebView.loadUrl(webUrl)
    }

    /** The object pages call as "android"; WebView calls it on its own thread. */
    class JavaScriptObject(private val activity: IvpWebViewActivity) {
        /** 退出活动 */
        @JavascriptInterface
        fun onYYGameExit() {
            activity.finish()
        }

        /**
         * 充值：下单并支付
         */
        @JavascriptInterface
        fun onOrderAndPay(payChannel: Int, totalFee: String, type: Int, extra: String) {
            activity.needRefresh = false
            activity.lifecycleScope.launch {
                IvpRechargeCoroutine(activity, payChannel, totalFee, type, extra)()
            }
        }

        /**
         * 普通分享接口，type--分享类型，1、2--微信，3--QQ，4--QQ空间
         */
        @JavascriptInterface
        fun webViewShare(
            title: String,
            desc: String,
            link: String,
            imgUrl: String,
            type: Int,
            userId: String,
            emceeId: String,
        ) {
            if (imgUrl.startsWith("data:")) return
            val shareLink = "$link${if (link.contains('?')) '&' else '?'}userId=$userId&emceeId=$emceeId"
            when (type) {
                1, 2 -> {
                    val share = WXWebpage(
                        webpageUrl = shareLink,
                        title = UiText.DynamicString(title),
                        desc = UiText.DynamicString(desc),
                        image = ImageSource.Url(imgUrl),
                        wxScene = if (type == 1) 1 else 0,
                    )
                    activity.runOnUiThread { shareToWeChat(activity, share) }
                }

                3, 4 -> {
                    val share = QQ(
                        webpageUrl = shareLink,
                        title = UiText.DynamicString(title),
                        desc = UiText.DynamicString(desc),
                        image = ImageSource.Url(imgUrl),
                        type = if (type == 3) ShareTarget.QQ else ShareTarget.ZONE,
                    )
                    activity.runOnUiThread { shareToQqZone(activity, share) }
                }

                else -> Unit
            }
        }

        companion object {
            @JvmStatic
            fun shareToWeChat(activity: IvpWebViewActivity, share: WXWebpage) {
                activity.shareViewModel.shareWebpage(share)
            }

            @JvmStatic
            fun shareToQqZone(activity: IvpWebViewActivity, share: QQ) {
                activity.shareViewModel.shareQqWebpage(share)
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String?, title: String? = null, intent: Intent? = null) =
            com.welvidor.natives.ivp.common.activity.open(context, url, title, intent)

        @JvmStatic
        fun actionStart(context: Context, url: String?, title: String?, intent: Intent?) =
            com.welvidor.natives.ivp.common.activity.open(context, url, title, intent)

        @JvmStatic
        fun open(context: Context, url: String?, title: String?, intent: Intent?) =
            com.welvidor.natives.ivp.common.activity.open(context, url, title, intent)

        /** The QQ share listener the activity hands to the QQ SDK and to its result callback. */
        @JvmStatic
        fun createQqShareListener(): ResultCallback = ShareCallback()

        /**
         * Hands the file chooser's result to the waiting page: the chosen Uris, or null when the
         * pick was cancelled, and then clears the callback.
         */
        @JvmStatic
        fun handleActivityResult(activity: IvpWebViewActivity, result: ActivityResult) {
            val uris = if (result.resultCode == Activity.RESULT_OK) {
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            } else {
                null
            }
            activity.filePathCallback?.onReceiveValue(uris)
            activity.filePathCallback = null
        }
    }
}
