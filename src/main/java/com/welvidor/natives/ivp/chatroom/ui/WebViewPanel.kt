/*
 * A panel inside the chatroom that hosts a web page, slides in from below and bridges page script
 * to native room actions. create must run first: it stores the panel height, builds both slide
 * animators from it and configures the WebView, and show, hide and hideNoAnimation all dereference
 * what it sets. show loads a URL behind a loading animation, slides the panel up and registers on
 * EventBus, so that conch-exchange results are pushed into the page. hide slides the panel down
 * and unregisters. JavaScripdtObject, exposed to script as "android", lets the page open room
 * dialogs, navigate, recharge or pay, and onDestroy tears the WebView down.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.SPUtil
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.BaseAppCompatActivity
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchSuccessEvent
import com.welvidor.natives.ivp.common.pay.payAmountList
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.welvidor.natives.ivp.resource.R as ResR

class WebViewPanel(private val panelContext: Context, private val onHideListener: OnHideListener?) :
    FrameLayout(panelContext), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "WebViewPanel"

        private const val SHAKE_WEB_PANEL_ANIM_DURATION = 250
    }

    /**
     * Slide distance in pixels. The animators copy its value when create runs, so changing it
     * later does not change them.
     */
    private var mPanelHeight: Int = 0

    /**
     * True from show(url) until hide or hideNoAnimation. This class only sets it and never reads
     * it.
     */
    var show: Boolean = false
    private var mWebView: WebView? = null
    private var mAnimShow: ObjectAnimator? = null
    private var mAnimHide: ObjectAnimator? = null

    private var loadingAnim: AnimationDrawable? = null

    private var loadingIv: ImageView? = null

    /**
     * Inflated without a parent and added in init, so the findViewById calls in create search this
     * layout.
     */
    private val rootView =
        LayoutInflater.from(panelContext).inflate(R.layout.ivp_common_room_webview, null)

    private var mRoomId: String? = null

    init {
        addView(rootView)
    }

    /**
     * Every bridge callback that opens room dialogs or recharge goes through this cast of the
     * context the panel was built with.
     */
    private val activity: RoomLayoutInitActivity?
        get() {
            val context = panelContext
            return context as RoomLayoutInitActivity?
        }


    private fun cancelLoading() {
        loadingAnim?.stop()
    }

    /**
     * The show animator runs translationY from mPanelHeight to 0 and the hide animator runs the
     * reverse. For example, with a panelHeight of 600 the panel starts 600 px below its laid-out
     * position and rises to it in 250 ms.
     */
    private fun initAnimation() {
        mAnimShow =
            ObjectAnimator.ofFloat(this, "translationY", mPanelHeight.toFloat(), 0f).apply {
                duration = SHAKE_WEB_PANEL_ANIM_DURATION.toLong()
                interpolator =
                    LinearInterpolator() // 无论动画不停的开始还是结束，速度都一样
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // The panel becomes visible when the upward slide starts, because hide and
                        // hideNoAnimation leave it GONE.
                        visibility = View.VISIBLE
                    }
                })
            }

        mAnimHide =
            ObjectAnimator.ofFloat(this, "translationY", 0f, mPanelHeight.toFloat()).apply {
                duration = SHAKE_WEB_PANEL_ANIM_DURATION.toLong()
                interpolator =
                    LinearInterpolator() // 无论动画不停的开始还是结束，速度都一样
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The page view is hidden as well. onPageFinished shows it again only
                        // after the next load, so old content is not shown while a new page loads.
                        visibility = View.GONE
                        mWebView!!.visibility = View.GONE
                    }
                })
            }
    }

    fun hide() {
        // The check avoids unregistering twice. Once unregistered, the panel no longer forwards
        // exchange results to the page.
        if (EventBus.getDefault().isRegistered(this)) {
            Log.d("EventBus unRegist")
            EventBus.getDefault().unregister(this)
        }
        mAnimHide!!.start()
        // The listener is notified as soon as the slide starts, not when it ends.
        onHideListener?.onHide()
        show = false
    }

    /**
     * The immediate counterpart of hide: it runs no animation, does not notify the listener and
     * leaves the EventBus registration unchanged.
     */
    fun hideNoAnimation() {
        visibility = View.GONE
        mWebView!!.visibility = View.GONE
        show = false
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun create(panelHeight: Int, mRoomId: String?) {
        // The height must be stored before initAnimation reads it.
        mPanelHeight = panelHeight
        this.mRoomId = mRoomId
        initAnimation()
        loadingIv = findViewById<View>(R.id.iv_loading) as ImageView
        mWebView = findViewById<WebView>(R.id.wv_webview).apply {
            setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.allowFileAccess = true
            settings.setSupportZoom(false)
            setBackgroundColor(resources.getColor(ResR.color.imi_transparent))
            settings.builtInZoomControls = false
            // Page script reaches the annotated methods of JavaScripdtObject through
            // window.android.
            addJavascriptInterface(JavaScripdtObject(), "android")
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    webView: WebView,
                    url: String
                ): Boolean {
                    // Returning false lets the WebView load every link itself, inside the panel.
                    Timber.d("url: $url")
                    return false
                }

                override fun onPageFinished(webView: WebView, url: String) {
                    Timber.d("url: $url")
                    // The page view stays hidden after a previous hide until some page finishes
                    // loading.
                    mWebView?.visibility = View.VISIBLE
                    super.onPageFinished(webView, url)
                }
            }

            setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    Log.d(TAG, "TITLE=$title")
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    Log.d(TAG, "newProgress = $newProgress")
                    // The loading indicator is removed only at 100%, so a page that never reports
                    // full progress keeps it spinning.
                    if (newProgress == 100) {
                        cancelLoading()
                        loadingIv!!.visibility = View.GONE
                    }
                }

                // Maps a script confirm() call to a native dialog. Returning true marks it as
                // handled, and the page waits until confirm or cancel is called on result.
                override fun onJsConfirm(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    CustomAlertDialog.Builder(panelContext)
                        .setTitle(R.string.imi_const_tip_tip)
                        .setMessage(message)
                        .setPositiveButton(
                            R.string.imi_common_button_ok,
                            onClick = { _, _ ->
                                result.confirm()
                            }
                        )
                        .setNegativeButton(
                            R.string.imi_common_button_cancel,
                            onClick = { _, _ ->
                                result.cancel()
                            }
                        )
                        .create().apply {
                            // With the dialog not cancelable, one of the two buttons must resolve
                            // result. The cancel listener still answers cancel if the dialog is
                            // cancelled some other way.
                            setCancelable(false)
                            setOnCancelListener { result.cancel() }
                        }.show()
                    return true
                }

                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    // An alert whose text contains the localized insufficient-balance string goes
                    // to the host's balance prompt instead of a plain dialog.
                    val balance = panelContext.getString(R.string.imi_const_tip_balance_insufficient)
                    if (message.contains(balance)) {
                        (panelContext as BaseAppCompatActivity).showBalancePromptDlg(mRoomId)
                        // result is confirmed at once, so page script continues without waiting
                        // for the user's choice in the balance prompt.
                        result.confirm()
                    } else {
                        CustomAlertDialog.Builder(panelContext)
                            .setTitle(R.string.imi_const_tip_tip)
                            .setMessage(message)
                            .setPositiveButton(R.string.imi_common_button_ok, null)
                            .create().apply {
                                setCancelable(false)
                            }.show()
                        // This alert is also confirmed at once, so the page does not wait for the
                        // user to press OK.
                        result.confirm()
                    }

                    return true
                }
            })
        }
    }

    private fun showLoading() {
        // Each show loads a new AnimationDrawable, and cancelLoading stops only the most recent
        // one.
        loadingIv!!.visibility = VISIBLE
        loadingAnim = resources
            .getDrawable(ResR.drawable.ivp_loading_refresh) as AnimationDrawable
        loadingIv!!.setBackgroundDrawable(loadingAnim)
        loadingAnim!!.start()
    }

    /**
     * create must have run first, because mWebView, loadingIv and mAnimShow are set there.
     */
    fun show(url: String?) {
        Log.d(url)
        showLoading()
        mWebView!!.loadUrl(url)
        show = true
        mAnimShow!!.start()
        // While registered, the panel receives onExchangeConchSuccess events on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            Log.d("EventBus regist")
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeConchSuccess(event: ExchangeConchSuccessEvent) {
        // Only positive amounts are forwarded. The amount is joined into the script as a quoted
        // string, so 50 becomes refreshShell('50').
        if (event.conchAmount > 0) {
            val js = "javascript:refreshShell('" + event.conchAmount + "')"
            mWebView!!.evaluateJavascript(js, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The panel unregisters here too, because the owner can be destroyed while the panel is
        // showing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (mWebView != null) {
            Timber.i("destroy webViewPanel")
            // The WebView is detached from its parent, then stopped, cleared and destroyed, and
            // the field is cleared last.
            val parent = mWebView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(mWebView)
            }
            mWebView?.apply {
                stopLoading()
                settings.javaScriptEnabled = false
                clearHistory()
                clearView()
                removeAllViews()
                destroy()
            }
            mWebView = null
        }
    }

    interface OnHideListener {
        fun onHide()
    }

    inner class JavaScripdtObject {

        @JavascriptInterface
        fun onFiveStarsTask() {
            activity?.runOnUiThread {
                hide()
                activity?.showPelnoRexDialogFragment()
            }
        }

        @JavascriptInterface
        fun onNewGuard() {
            activity?.runOnUiThread {
                hide()
                activity?.showGuardDialogFragment()
            }
        }

        @JavascriptInterface
        fun onExchangeShell() {
            // This only posts an event. The exchange result comes back later through
            // onExchangeConchSuccess, but only while the panel is registered.
            EventBus.getDefault().post(ExchangeConchEvent())
        }

        @JavascriptInterface
        fun onGiftPanel() {
            activity?.runOnUiThread {
                hide()
                activity?.showGiftFragment()
            }
        }

        @JavascriptInterface
        fun onEnterUserInfo(userId: Int) {
            NavUtil.navToUserInfo(userId, isWebviewEnter = true)
        }

        @JavascriptInterface
        fun onEnterRoom(roomId: Int) {
            // The page passes the room id as an Int, and it is forwarded as its decimal string.
            NavUtil.navToRoom(roomId.toString())
        }

        /**
         * webview调用充值
         */
        @JavascriptInterface
        fun onRecharge() {
            activity?.onRecharge(21)
        }

        /**
         * webview调用下单支付
         */
        @JavascriptInterface
        fun onOrderAndPay(
            taskType: Int,
            totalFee: String,
            payChannel: Int,
            extra: String
        ) {
            Timber.d("onOrderAndPay: $taskType |$totalFee |$payChannel |$extra")
            // totalFee arrives as text and is parsed with toInt, which throws for non-integer text
            // such as "6.5". The other fixed arguments are passed unchanged.
            activity?.payWithExtra(taskType, totalFee.toInt(), payChannel, 0, 1000, extra)
        }

        @JavascriptInterface
        fun onRechargeFee(
            taskType: Int,
            totalFee: String,
            payChannel: Int,
            userId: String,
            roomId: String?
        ) {
            Log.i(
                "taskType: $taskType, totalFee: $totalFee, payChannel: $payChannel, userId: $userId, roomId: $roomId"
            )

            // Only a taskType of -1 leads to any action; other values are only logged.
            if (taskType == -1) {
                //调到充值
                activity?.runOnUiThread {
                    // Finds the position of totalFee among the second elements of the non-VIP
                    // amount list, converted to Int and compared as strings. For example, if those
                    // values are 6, 30 and 98 and totalFee is "30", index 1 is saved as pay_index.
                    // A fee such as "30.0" matches nothing, and the saved index is left unchanged.
                    val index =
                        payAmountList(isVip = false).toList().map { it.second }.map { it.toInt() }.indexOfFirst {
                            it.toString() == totalFee
                        }
                    if (index != -1) {
                        SPUtil.getInstance().put("pay_index", index)
                    }

                    // The recharge screen is opened first and the panel is hidden after it, both
                    // on the UI thread.
                    activity?.onRecharge()
                    hide()
                }
            }
        }

        /**
         * webview的登录按钮
         */
        @JavascriptInterface
        fun onLogin() {
            (panelContext as BaseAppCompatActivity?)?.doLogin()
        }
    }

}
