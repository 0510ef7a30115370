/*
 * Shows the page for the IvpProtocol passed as the "protocol" extra in a WebView under a toolbar.
 * setContentViewByBinding builds the binding from the inflated layout. onCreate then reads the
 * extra, configures the WebView and loads the protocol's URL string resource. onKeyDown lets the
 * back key walk the WebView history before the screen is left.
 */
package com.welvidor.natives.ivp.protocol

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.chatroom.ui.ChatRoomWebChromeClient as WebViewChromeClient
import com.welvidor.natives.ivp.sdk.R
import app.compat.ApiCompat
import java.nio.charset.Charset
import com.welvidor.ivp.login.IvpProtocol
import binding.ViewLookup

class ProtocolActivity : BaseActivity() {

    /**
     * Assigned only in setContentViewByBinding. onCreate reads it after super.onCreate, so it must
     * be set by then, or access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProtocolBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 34 the extra comes through ApiCompat.getProtocol; below that it comes from
        // getSerializableExtra with a safe cast. A missing or wrongly typed extra makes
        // requireNotNull throw IllegalArgumentException.
        val protocolType = requireNotNull(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ApiCompat.getProtocol(intent)
        } else {
            intent.getSerializableExtra("protocol") as? IvpProtocol
        }) as IvpProtocol

        // The action bar shows the activity's title on the toolbar (replacing one set on it).
        title = protocolType.label()
        // onBackPressed does not pass through onKeyDown, so the toolbar arrow leaves the screen
        // even when the WebView has history.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val url = getString(protocolType.urlRes())
        binding.webView.apply {
            settings.apply {
                allowFileAccess = true

                scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY

                javaScriptEnabled = true

                setJavaScriptCanOpenWindowsAutomatically(true)

                defaultTextEncodingName = Charset.forName("UTF-8").toString()

                useWideViewPort = true

                loadWithOverviewMode = true

                // 开启dom存储
                domStorageEnabled = true

                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            // Each load ignores the cache and goes to the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient = ConfigurableWebViewClient(3)
            webChromeClient = WebViewChromeClient(3, this@ProtocolActivity)
            loadUrl(url)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed only while there is a previous page; otherwise it falls through
            // to the default handling.
            if (binding.webView.canGoBack()) {
                // 返回上一页
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setContentViewByBinding() {
        // Inflated without a parent. The root is cast to LinearLayout below, so a different root
        // type in the layout throws ClassCastException.
        val root = layoutInflater.inflate(R.layout.activity_protocol, null, false)
        // id of the view that is looked up; reported when it is missing
        var missingId = R.id.privacyWebView
        val webView = ViewLookup.findChildViewById(missingId, root) as WebView?
        if (webView != null) {
            // missingId is moved on before each lookup, so the exception names the first view not
            // found: the WebView id if it is absent, otherwise the toolbar id.
            missingId = R.id.toolbar
            val toolbar = ViewLookup.findChildViewById(missingId, root) as Toolbar?
            if (toolbar != null) {
                val layout = root as LinearLayout
                binding = ProtocolBinding(layout, webView, toolbar)
                setContentView(layout)
                return
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
