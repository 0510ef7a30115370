/*
 * Dialog fragment that loads the page given in the "actUrl" argument into a WebView and lets that
 * page call back into the room screen. onAttach reads the arguments, onCreateView builds the
 * WebViewBinding, onViewCreated configures the WebView before loading, and onDestroyView tears the
 * WebView down and drops the binding. The page reaches the app through JavaScriptObject,
 * registered as the global "android" object. Its calls arrive off the main thread, so those that
 * dismiss this dialog or open other fragments hop to the UI thread, and room-screen calls are
 * skipped when the host is not a RoomLayoutInitActivity.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import app.ui.binding.WebViewBinding
import app.recharge.buildPriceList
import app.callback.CallbackHub
import app.ui2.SharedPrefs

class WebViewDialogFragment : BaseBottomDialogFragment() {

    private var _binding: WebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, so
     * cancelLoading must not be called after the view is destroyed.
     */
    private val binding get() = _binding!!

    private var url: String = ""
    private var roomId: String = ""

    /**
     * Must run on the main thread while the view exists.
     */
    fun cancelLoading() {
        binding.progressBar.visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.webView.apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            settings.run {
                javaScriptEnabled = true //设置支持Javascript
                useWideViewPort = true  //将图片调整到适合webview的大小
                loadWithOverviewMode = true  // 缩放至屏幕的大小
                allowFileAccess = true //设置可以访问文件
                setSupportZoom(false)
            }
            setBackgroundColor(Color.TRANSPARENT) // set background transparent
            settings.builtInZoomControls = false  // no built-in zoom controls
            // js interface
            addJavascriptInterface(JavaScriptObject(), "android")
        }
        binding.webView.webViewClient = ConfigurableWebViewClient(0)

        binding.webView.webChromeClient = ChatRoomWebChromeClient(0, this)
    }

    private fun loadUrl() {
        // Appends roomId unless the URL already carries "userId": "act?room=" with roomId "88"
        // loads "act?room=88", while any URL containing "userId" loads as given.
        val realUrl = if (url.contains("userId")) {
            url
        } else {
            url + roomId
        }
        CallbackHub.logInfo()
        binding.webView.loadUrl(realUrl)
    }

    inner class JavaScriptObject {
        @JavascriptInterface
        fun onOrderAndPay(
            payChannel: Int,
            totalFee: String,
            type: Int,
            extra: String,
        ) {
            // totalFee must be a plain integer string, since anything else makes toInt throw.
            CallbackHub.logDebug()
            (activity as? RoomLayoutInitActivity)?.payWithExtra(
                payChannel,
                totalFee.toInt(),
                type,
                0,
                1000,
                extra)
        }

        @JavascriptInterface
        fun onEnterUserInfo(emceeId: Int) {
            IvpCommonUtils.openProfile(emceeId, 2, true)
        }

        @JavascriptInterface
        fun onGiftPanel() {
            // Dismissing and showing fragments must happen on the UI thread; if the fragment is
            // detached, activity is null and the call is dropped.
            activity?.runOnUiThread { runOnGiftPanel(this@WebViewDialogFragment) }
        }

        private fun runOnGiftPanel(dialog: WebViewDialogFragment) {
            // Allows state loss so the dismiss still works after the activity has saved its state.
            dialog.dismissAllowingStateLoss()
            (dialog.activity as? RoomLayoutInitActivity)?.showGiftFragment()
        }

        @JavascriptInterface
        fun onNewGuard() {
            activity?.runOnUiThread { runOnNewGuard(this@WebViewDialogFragment) }
        }

        private fun runOnNewGuard(dialog: WebViewDialogFragment) {
            dialog.dismissAllowingStateLoss()
            (dialog.activity as? RoomLayoutInitActivity)?.showGuardDialogFragment()
        }

        @JavascriptInterface
        fun onLogin() {
            IvpCommonUtils.openLogin(false)
        }

        @JavascriptInterface
        fun onFiveStarsTask() {
            activity?.runOnUiThread { runOnFiveStarsTask(this@WebViewDialogFragment) }
        }

        private fun runOnFiveStarsTask(dialog: WebViewDialogFragment) {
            dialog.dismissAllowingStateLoss()
            (dialog.activity as? RoomLayoutInitActivity)?.showPelnoRexDialogFragment()
        }

        @JavascriptInterface
        fun onRecharge() {
            (activity as? RoomLayoutInitActivity)?.onRecharge(21)
        }

        @JavascriptInterface
        fun onRechargeFee(
            taskType: Int,
            totalFee: String,
            payChannel: Int,
            userId: String,
            roomId: String?,
        ) {
            // Only taskType -1 is handled, with totalFee used as the product id; every other type
            // is ignored.
            when (taskType) {
                -1 -> activity?.runOnUiThread {
                    runOnRechargeFee(this@WebViewDialogFragment, totalFee)
                }
                else -> {
                }
            }
        }

        @JavascriptInterface
        fun onEnterRoom(emceeId: Int) {
            IvpCommonUtils.openLiveRoom(emceeId.toString())
        }

        private fun runOnRechargeFee(dialog: WebViewDialogFragment, productId: String) {
            // Matches productId against the integer form of each price's first value. With fees 6,
            // 30 and 98, "30" gives index 1, which is saved as pay_index, and no match leaves the
            // saved index unchanged.
            val prices = buildPriceList(false)
            val indexFees = prices.map { it.first.toInt() }

            val target = indexFees.indexOfFirst { it.toString() == productId }
            if (target != -1) {
                SharedPrefs.getPreferences("").putInt("pay_index", target)
            }
            (dialog.activity as? RoomLayoutInitActivity)?.onRecharge()
            // Dismisses only after the recharge call, which still runs when nothing matched.
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Missing arguments fall back to empty strings, so loadUrl then loads roomId alone.
        url = arguments?.getString("actUrl", "") ?: ""
        roomId = arguments?.getString("roomId", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_web_view, container, false)
        // Each required view is looked up by id, and a missing one throws with its resource name.
        val progressBar = view.findViewById<ProgressBar>(R.id.loading_progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_progress))
        val webView = view.findViewById<WebView>(R.id.webView_panel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.webView_panel))

        _binding = WebViewBinding(view as ConstraintLayout,
            progressBar,
            webView)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is still set here; it is cleared only after the WebView is destroyed.
        binding.webView.run {
            // 先从父布局中移除，再 destroy()
            (parent as ViewGroup?)?.removeView(this)

            stopLoading() // 如果 WebView 正在加载内容，调用此方法可以停止加载。
            settings.javaScriptEnabled = false // 禁用 JavaScript
            clearHistory()  // 清除历史记录

            // 加载一个空白页面
            loadUrl("about:blank")

            // 删除所有视图
            removeAllViews()
            destroy() // 最后，调用 destroy() 方法以释放 WebView 及其占用的资源
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configuration comes first so the settings, clients and bridge are in place when the
        // first page starts loading.
        initView()
        loadUrl()
    }
}
