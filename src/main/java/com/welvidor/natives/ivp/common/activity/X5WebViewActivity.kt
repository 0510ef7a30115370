/*
 * Hosts a Tencent X5 WebView that loads `webUrl`, with user parameters and a raw extra suffix
 * appended to it. It exposes a JavaScript bridge named "android" through which the page can
 * trigger login, recharge, purchase, sharing, room or profile navigation, and closing. `onCreate`
 * must run `initIntent` before `initView`, because the WebView setup reads the flags that
 * `initIntent` stores. Recharge results arrive on the main thread through EventBus and only set
 * flags; `onResume` consumes those flags to show dialogs and refetch room info. Each `roomInfo`
 * emission reloads the page with the week card's URL extra and reposts that week card on EventBus.
 */
package com.welvidor.natives.ivp.common.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.LiveRoomUtils
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.callback.CallbackHub
import app.dialog.WeekCardDialog
import com.welvidor.natives.ivp.common.pay.FirstRechargeSuccessDialogFragment
import com.welvidor.natives.ivp.common.pay.PayType
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.sdk.databinding.ActivityX5WebviewBinding
import app.ui2.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.event.RechargeResultEvent
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import app.auth2.ResultCallback
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint
import gift2.WeekCard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import share.QQ
import share.ShareCallback
import share.ShareTarget
import share.ShareViewModel
import share.WXMiniProgram
import share.WXWebpage
import sharing.handleShareEvent

@AndroidEntryPoint
@Route(path = "/sdk/activity/x5webview")
class X5WebViewActivity : X5WebViewActivityBase() {
    /**
     * Never null after `initIntent`, because a missing "roomId" extra becomes "". It feeds the URL
     * parameters, the recharge routes, room and profile navigation, and the first-recharge dialog.
     */
    var mRoomId: String? = null
    private var mExtraParams: String? = null
    /**
     * Comes from the "type" extra and defaults to 0. `onRecharge` permanently rewrites 1 to 0, and
     * `onRechargeFee` maps 1 to scene 0 without changing the field.
     */
    private var mType = 0
    /**
     * Set only by a successful event with positive money while the first-recharge page is loaded.
     * It is cleared once its dialog has been shown.
     */
    private var firstRechargeSuccess = false
    private var mMoney = 0
    /**
     * Set by a successful recharge event of type 5 and consumed and reset in `onResume`.
     */
    private var rechargeWeekCardSuccess = false
    private var mLastHostAvatar: String? = null
    private var fromHome = false
    private var screenOn = false
    /**
     * Never reset, so only the first download the page triggers during this activity's life
     * reaches `downloadApk`.
     */
    private var hasDownload = false
    private var addParams = true

    /**
     * Time in milliseconds of the last ACTION_UP that `dispatchTouchEvent` saw, whether that event
     * was passed on or swallowed.
     */
    private var preTouchTime = 0L

    private val viewModel: RoomInfoViewModel by viewModels()
    private val shareViewModel: ShareViewModel by viewModels()

    /**
     * Lazy, so `handleShareEvent` and `onActivityResult` both receive this same instance.
     */
    private val qqShareListener by lazy { createQqShareListener() }

    private lateinit var binding: ActivityX5WebviewBinding
    private lateinit var mX5WebView: WebView
    lateinit var mBar: ProgressBar
    lateinit var mToolbar: Toolbar
    var mLastProgress = -1

    override fun setContentViewByBinding() {
        binding = ActivityX5WebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Turns the persistent insets into margins: left, right and bottom on the root, and top
     * separately on the toolbar and the back button. The header controls therefore clear the
     * status bar without the whole page being shifted down. Returning CONSUMED stops the children
     * from applying the insets again.
     */
    override fun onApplyWindowInsets(
        contentView: View,
        rootView: View,
        windowInsets: WindowInsetsCompat,
        persistentInsets: Insets,
    ): WindowInsetsCompat {
        val topPx: Int = persistentInsets.top

        // Margins in `binding.root`
        val root = binding.root
        // The cast assumes the parent layout gives the root MarginLayoutParams, and throws
        // ClassCastException otherwise. Assigning the params back is what makes the new margins
        // take effect.
        val rootLayoutParams = (root.layoutParams as MarginLayoutParams)
        rootLayoutParams.leftMargin = persistentInsets.left
        rootLayoutParams.rightMargin = persistentInsets.right
        rootLayoutParams.bottomMargin = persistentInsets.bottom
        root.layoutParams = rootLayoutParams

        // `binding.toolbar`
        val toolbar = binding.toolbar
        val toolbarLayoutParams = (toolbar.layoutParams as MarginLayoutParams)
        toolbarLayoutParams.topMargin = topPx
        toolbar.layoutParams = toolbarLayoutParams

        val navBack = binding.navBack
        val navBackLayoutParams = (navBack.layoutParams as MarginLayoutParams)
        navBackLayoutParams.topMargin = topPx
        navBack.layoutParams = navBackLayoutParams

        return WindowInsetsCompat.CONSUMED
    }

    private fun initIntent() {
        mRoomId = intent.getStringExtra("roomId")
        mExtraParams = intent.getStringExtra("extra")
        mType = intent.getIntExtra("type", 0)
        // `enableCache` is inherited from the base class and defaults to true. It decides both
        // whether the app cache is on and which cache mode `initView` picks.
        enableCache = intent.getBooleanExtra("web_cache", true)
        if (mRoomId == null) {
            mRoomId = ""
        }

        fromHome = intent.getBooleanExtra("from_home", false)

        screenOn = intent.getBooleanExtra("screen_on", false)

        mLastHostAvatar = intent.getStringExtra("last_host_avatar")

        addParams = intent.getBooleanExtra("add_params", true)

        CallbackHub.logInfo(
            "enableCache=${enableCache}",
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // started and are removed on destroy.
        shareViewModel.shareInfo.observe(this) {
            handleShareEvent(
                this,
                it,
                wxApi,
                tencent,
                qqShareListener,
            )
        }
        viewModel.roomInfo.observe(this) {
            onGetWeekCardInfo(it)
        }

        mToolbar = findViewById(R.id.toolbar)
        mToolbar.init()
        findViewById<ImageButton>(R.id.nav_back).init()
        mX5WebView = findViewById(R.id.x5_webView)
        mBar = findViewById(R.id.pb_xt_webView)

        if (screenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        mX5WebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mX5WebView.setBackgroundColor(resources.getColor(R.color.imi_content_background))
        // Page scripts reach the methods of `JavaScriptObject` marked @JavascriptInterface as
        // `window.android`.
        mX5WebView.addJavascriptInterface(JavaScriptObject(), "android")

        val webSetting = mX5WebView.settings
        webSetting.javaScriptEnabled = true
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.useWideViewPort = true
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false
        webSetting.loadWithOverviewMode = true
        webSetting.setDomStorageEnabled(true)
        webSetting.setAppCacheEnabled(enableCache)
        // 8 * 1024 * 1024 = 8,388,608 bytes, stored in the app's private "cache" directory.
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024L)
        webSetting.setAppCachePath(this.getDir("cache", Context.MODE_PRIVATE).path)
        webSetting.setAllowFileAccess(true)
        // With the cache enabled, cached resources are used even when stale and the network is
        // used only on a miss. With it disabled, every load goes to the network.
        webSetting.cacheMode =
            if (enableCache) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_NO_CACHE
        val databaseDirPath =
            this.getDir("database", Context.MODE_PRIVATE).path
        webSetting.setDatabaseEnabled(true)
        webSetting.setDatabasePath(databaseDirPath)

        // Every later download request is silently ignored, including the toast, because
        // `hasDownload` stays true.
        mX5WebView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (!hasDownload) {
                IvpCommonUtils.downloadApk(this@X5WebViewActivity, url)
                ToastUtils.showToastText("正在下载...")
                hasDownload = true
            }
        }
        mX5WebView.webViewClient = UrlInterceptWebViewClient(0)
        mX5WebView.webChromeClient = X5WebChromeClient(this)

        // `mRoomId` is passed to `appendUserParams` first. `mExtraParams` is then concatenated
        // verbatim with no separator, so the caller's extra must carry its own "&" or "?".
        if (addParams) {
            webUrl = LiveRoomUtils.appendUserParams(webUrl, mRoomId)
        }

        if (!TextUtils.isEmpty(mExtraParams)) {
            webUrl += mExtraParams
        }
        CallbackHub.logInfo(webUrl)

        mX5WebView.loadUrl(webUrl)
    }

    /**
     * Swallows an ACTION_UP that comes within 500 ms of the previous one but still records its
     * time. For example, with ups at 1000, 1400, 1800 and 2400 ms, the ones at 1400 and 1800 are
     * swallowed and 2400 passes (600 ms gap). Down and move events are always dispatched.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 500ms 内连续的抬起事件直接消费，避免重复点击
        if (ev.action == MotionEvent.ACTION_UP) {
            val curTime = System.currentTimeMillis()
            if (curTime - preTouchTime <= 500) {
                preTouchTime = curTime
                return true
            }
            preTouchTime = curTime
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initIntent()
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        CallbackHub.logInfo()
        when (requestCode) {
            // Only these two request codes are forwarded to the QQ SDK, together with the same
            // listener `handleShareEvent` received; all other results stop after `super`.
            10103, 10104 -> Tencent.onActivityResultData(
                requestCode, resultCode, data, qqShareListener,
            )
            else -> Unit
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent first (if it has one), then stopped, stripped of
        // JavaScript and cleared. `destroy` comes last because the WebView must not be used after
        // it.
        val viewParent = mX5WebView.parent
        viewParent?.let {
            val viewGroup = viewParent as ViewGroup
            viewGroup.removeView(mX5WebView)
        }
        mX5WebView.stopLoading()
        mX5WebView.settings.javaScriptEnabled = false
        mX5WebView.clearHistory()
        mX5WebView.clearView()
        mX5WebView.removeAllViews()
        mX5WebView.destroy()
    }

    override fun onPause() {
        super.onPause()
        mX5WebView.onPause()
    }

    /**
     * Failed results are ignored. The money is kept for whichever dialog `onResume` shows. The
     * first-recharge check needs `webUrl` to equal exactly the environment's `weixinUrl` plus
     * "act-bestfirst.jsp", so a URL that had parameters or an extra appended never matches. The
     * `!!` throws if no environment config is returned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeSuccessEvent(event: RechargeResultEvent) {
        if (event.success) {
            mMoney = event.money
            val type = event.type
            if (type == 5) {
                rechargeWeekCardSuccess = true
            }
            if (webUrl == LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "act-bestfirst.jsp") {
                if (mMoney > 0) {
                    firstRechargeSuccess = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        CallbackHub.logInfo()
        mX5WebView.onResume()
        // The week card branch runs before the first-recharge branch, and both dialogs can appear
        // on one resume. `fetchRoomInfo` leads to the `roomInfo` observer reloading the page.
        if (rechargeWeekCardSuccess) { // 从充值界面回来刷新周卡状态
            showWeekCardSuccessDialog(mMoney)
            viewModel.fetchRoomInfo()
            rechargeWeekCardSuccess = false
        }
        if (firstRechargeSuccess) { // 从充值界面回来 显示首充奖励
            showFirstRechargeSuccessEvent()
        }
    }

    /**
     * Reloads the stored `webUrl` with its appended parameters, but without any week card
     * `urlExtra` added by `onGetWeekCardInfo`.
     */
    override fun refreshWebView() {
        mX5WebView.loadUrl(webUrl)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Boxes scene, good and roomId in Ref holders and invokes the purchase coroutine object,
     * suspending until it returns. Only the channel's `value` is passed on.
     */
    private suspend fun rechargeByFee(channel: PayType, amount: Int, scene: Int, good: Int, roomId: String) =
        X5ProductPurchaseCoroutine(
            this,
            channel.value,
            amount,
            Ref.IntRef().apply { element = scene },
            Ref.IntRef().apply { element = good },
            Ref.ObjectRef<String>().apply { element = roomId },
        )()

    /**
     * Passes every argument through unchanged, including the unparsed fee string.
     */
    private suspend fun orderAndPay(payChannel: Int, totalFee: String, type: Int, extra: String) =
        X5RechargeCoroutine(this, payChannel, totalFee, type, extra)()

    private fun showFirstRechargeSuccessEvent() {
        FirstRechargeSuccessDialogFragment.newInstance(
            mRoomId,
            mType,
            mMoney,
        )
            .show(supportFragmentManager, null)
        // 弹过一遍后就不要再弹了
        firstRechargeSuccess = false
    }

    /**
     * Always opens the dialog with "card_status" 0 and the amount from the latest successful
     * recharge event.
     */
    private fun showWeekCardSuccessDialog(rechargeAmount: Int) {
        val fragment = WeekCardDialog()
        val bundle = Bundle()
        bundle.putInt("card_status", 0)
        bundle.putInt("rechargeAmount", rechargeAmount)
        fragment.arguments = bundle
        fragment.show(supportFragmentManager, null)
    }

    /**
     * `urlExtra` is appended directly to `webUrl` with no separator. Posting the week card lets
     * other EventBus subscribers see the refreshed state.
     */
    private fun onGetWeekCardInfo(weekCard: WeekCard) {
        mX5WebView.loadUrl(
            webUrl + weekCard.urlExtra,
        )
        EventBus.getDefault().post(weekCard)
    }

    inner class JavaScriptObject {
        /**
         * 登录
         */
        @JavascriptInterface
        fun onLogin() {
            IvpCommonUtils.openLogin(false)
        }

        /**
         * 充值
         */
        @JavascriptInterface
        fun onRecharge() {
            CallbackHub.logInfo()

            // From home, the recharge page always opens with type 40, whatever `mType` is.
            // Otherwise a stored `mType` of 1 is reset to 0 for this and every later call. Both
            // paths skip navigation when `isDuplicateClick(-10)` reports a repeat.
            if (fromHome) {
                val roomId = mRoomId
                if (!IvpCommonUtils.isDuplicateClick(-10)) {
                    ARouter.getInstance()
                        .build("/sdk/activity/recharge")
                        .withString("roomId", roomId)
                        .withInt("type", 40)
                        .navigation()
                }
            } else {
                if (mType == 1) {
                    mType = 0
                }
                val roomId = mRoomId
                val type = mType
                if (!IvpCommonUtils.isDuplicateClick(-10)) {
                    ARouter.getInstance()
                        .build("/sdk/activity/recharge")
                        .withString("roomId", roomId)
                        .withInt("type", type)
                        .navigation()
                }
            }
        }

        /**
         * 充值
         *
         * @param taskType   任务类型
         * @param totalFee   充值金额
         * @param payChannel 支付渠道
         * @param userId     用户id
         * @param roomId     房间id
         */
        @JavascriptInterface
        fun onRechargeFee(
            taskType: Int,
            totalFee: String,
            payChannel: Int,
            userId: String,
            roomId: String?,
        ) {
            // Maps taskType to scene and good. For example, -1 with `mType` 3 gives scene 3 and
            // good 1; -2 gives scene 5 and good 1; 7 gives scene 2 and good 7; 0 or -5 leave scene
            // 0 and good 1.
            val roomIdValue = roomId ?: ""

            var scene = 0
            var good = 1
            when {
                taskType == -1 -> {
                    scene = if (mType == 1) 0 else mType
                }
                taskType == -2 -> scene = 5
                taskType > 0 -> {
                    scene = 2
                    good = taskType
                }
            }

            needRefresh = false
            // Throws NumberFormatException for a non-integer string such as "6.00", before any
            // purchase starts. A payChannel of 0 selects ZFB, and every other value selects WX.
            val amount = totalFee.toInt()
            val channel = if (payChannel == 0) PayType.ZFB else PayType.WX
            // Runs in `lifecycleScope`, so the purchase coroutine is cancelled if the activity is
            // destroyed.
            lifecycleScope.launch {
                rechargeByFee(channel, amount, scene, good, roomIdValue)
            }
        }

        /**
         * 下单并支付
         *
         * @param payChannel 支付渠道
         * @param totalFee   支付金额
         * @param type       充值来源
         * @param extra      附加参数
         */
        @JavascriptInterface
        fun onOrderAndPay(
            payChannel: Int,
            totalFee: String,
            type: Int,
            extra: String,
        ) {
            CallbackHub.logDebug("App回调充值接口")
            // Clears the inherited `needRefresh` flag before starting the coroutine, the same as
            // `onRechargeFee` does.
            needRefresh = false
            lifecycleScope.launch {
                orderAndPay(payChannel, totalFee, type, extra)
            }
        }

        /**
         * 退出活动
         */
        @JavascriptInterface
        fun onYYGameExit() {
            CallbackHub.logInfo()

            this@X5WebViewActivity.finish()
        }

        /**
         * 进入直播间，传递当前房间信息
         */
        @JavascriptInterface
        fun onEnterRoom(emceeId: Int) {
            // The anchor id is passed as a string, together with the current room id and the last
            // host avatar from the intent.
            IvpCommonUtils.openLiveRoom(
                emceeId.toString(),
                0,
                false,
                null,
                null,
                false,
                mRoomId,
                mLastHostAvatar,
            )
        }

        /**
         * 进入用户主页
         */
        @JavascriptInterface
        fun onEnterUserInfo(emceeId: Int) {
            // The third argument is true only when the activity was opened with a non-empty room
            // id.
            IvpCommonUtils.openProfile(
                emceeId,
                2,
                !mRoomId.isNullOrEmpty(),
            )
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
            val shareLink = link + (if (link.contains('?')) "&" else "?") + "userId=" + userId + "&emceeId=" + emceeId
            when (type) {
                // Type 1 gives `wxScene` 1 and type 2 gives 0. Types 3 and 4 target QQ and the QQ
                // zone respectively, and any other type shares nothing.
                1, 2 -> {
                    val wxWebpageShare = WXWebpage(
                        webpageUrl = shareLink,
                        title = UiText.DynamicString(title),
                        desc = UiText.DynamicString(desc),
                        image = ImageSource.Url(imgUrl),
                        wxScene = if (type == 1) 1 else 0,
                    )
                    runOnUiThread {
                        shareViewModel.shareWebpage(wxWebpageShare)
                    }
                }

                3, 4 -> {
                    val qqWebpageShare = QQ(
                        webpageUrl = shareLink,
                        title = UiText.DynamicString(title),
                        desc = UiText.DynamicString(desc),
                        image = ImageSource.Url(imgUrl),
                        type = if (type == 3) ShareTarget.QQ else ShareTarget.ZONE,
                    )
                    runOnUiThread {
                        shareViewModel.shareQqWebpage(qqWebpageShare)
                    }
                }

                else -> {}
            }
        }

        @JavascriptInterface
        fun webViewShareMini(
            title: String,
            desc: String,
            link: String,
            imgUrl: String,
            type: Int,
            userId: String,
            emceeId: String,
            path: String,
        ) {
            // `needRefresh` is cleared even when the type is not 0 and nothing is shared. Unlike
            // `webViewShare`, the link is passed without the userId and emceeId parameters.
            this@X5WebViewActivity.needRefresh = false
            // type 0：微信小程序分享
            if (type == 0) {
                val miniShare = WXMiniProgram(
                    webpageUrl = link,
                    title = UiText.DynamicString(title),
                    desc = UiText.DynamicString(desc),
                    image = ImageSource.Url(imgUrl),
                    path = path,
                )
                shareViewModel.shareMiniProgram(miniShare)
            }
        }

        /**
         * 获取邀请分享信息
         */
        @JavascriptInterface
        fun onShareInvite() {
            // The reply comes back through the `shareInfo` observer registered in `initView`,
            // which hands it to `handleShareEvent`.
            shareViewModel.requestShareInfo()
        }

        @JavascriptInterface
        fun borderObtained() {
            CallbackHub.logInfo()

            // Sets the result without finishing, so the caller receives RESULT_OK only when the
            // activity later finishes.
            setResult(Activity.RESULT_OK)
        }
    }

    companion object {
        /** The QQ share listener the activity hands to the QQ SDK and to its result callback. */
        @JvmStatic
        fun createQqShareListener(): ResultCallback = ShareCallback()
    }
}
