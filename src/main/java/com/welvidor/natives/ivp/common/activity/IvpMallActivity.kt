/*
 * Shows the mall web page for a room in a WebView and lets the page call back into the app.
 * onCreate reads the room id and tab from the intent, finds the web view and configures it,
 * including the JavaScript bridge. onResume runs after that, builds the page URL and loads it. The
 * page reaches the app through the object registered as android, which opens profiles, live rooms
 * and login.
 */
package com.welvidor.natives.ivp.common.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.chatroom.ui.ChatRoomWebChromeClient as WebViewChromeClient
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.ProgressWebView
import com.welvidor.natives.ivp.sdk.R
import colors.ColorResolver

class IvpMallActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.ivp_common_mall_webview
    }

    lateinit var mBar: ProgressBar
    private lateinit var mWebView: ProgressWebView

    private lateinit var mRoomId: String
    private lateinit var mClassify: String
    private var mLoadedUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        initView()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume. The load is skipped when this URL was loaded last, so returning
        // to the screen does not reset the page the user went on to.
        val mallUrl = LiveRoomUtils.appendUserParams(
            LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl + "mall/index",
            mRoomId
        )
        // The tab picks the mall section; for example, CLASSIFY_CAR makes the URL end in &tab=2.
        val url = mallUrl + "&tab=" + mClassify
        if (url != mLoadedUrl) {
            mLoadedUrl = url
            mWebView.loadUrl(url)
        }
    }

    /**
     * Its annotated methods can be called from page script as android.name(...). WebView invokes
     * them off the main thread.
     */
    inner class JavaScriptObject() {
        @JavascriptInterface
        fun onEnterUserInfo(emceeId: Int) {
            // from_room tells the profile screen whether the mall was opened from a room, judged
            // by a non-empty room id.
            val isRoom = !TextUtils.isEmpty(mRoomId)
            ARouter.getInstance().build("/app/activity/profile")
                .withInt("userId", emceeId)
                .withBoolean("from_conversation", false)
                .withBoolean("from_room", isRoom)
                .navigation()
        }

        @JavascriptInterface
        fun onEnterRoom(emceeId: Int) {
            IvpCommonUtils.openLiveRoom(emceeId.toString())
        }

        @JavascriptInterface
        fun onRecharge() {

        }

        @JavascriptInterface
        fun onLogin() {
            IvpCommonUtils.openLogin(false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initEvent() {
        mWebView.apply {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
            }
            setBackgroundColor(ColorResolver.getColor(R.color.imi_content_background, this@IvpMallActivity))
            settings.setBuiltInZoomControls(false)
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            // Registers the bridge under the name the page script uses. JavaScript must be
            // enabled, as above, for the page to reach it.
            addJavascriptInterface(JavaScriptObject(), "android")
            webViewClient = ConfigurableWebViewClient(1)
            webChromeClient = WebViewChromeClient(1, this@IvpMallActivity)
        }
    }

    private fun initIntent() {
        // Both branches set every lateinit field, so onResume can read them even without extras.
        // Missing keys fall back to an empty room id and the VIP tab.
        intent.extras?.let {
            mRoomId = it.getString(KEY_ROOM_ID, "")
            mClassify = it.getString(KEY_CLASSIFY, CLASSIFY_VIP)
        } ?: run {
            mRoomId = ""
            mClassify = CLASSIFY_VIP
        }
    }

    private fun initView() {
        title = getString(R.string.imi_mall_title)
        mWebView = findViewById(R.id.pbWebView)
        // The progress bar is taken from the web view, which owns it.
        mBar = mWebView.bar
    }

    companion object {
        private const val TAG = "IvpMallActivity"
        const val KEY_CLASSIFY = "classify"
        const val KEY_ROOM_ID = "roomId"
        /**
         * Values sent as the tab query parameter in onResume.
         */
        const val CLASSIFY_CAR = "2"
        const val CLASSIFY_VIP = "1"
    }

}
