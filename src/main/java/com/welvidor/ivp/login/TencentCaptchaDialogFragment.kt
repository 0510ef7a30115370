/*
 * Shows a captcha page from the app's assets in a WebView inside a dialog and hands the resulting
 * ticket to a caller-set callback. initView runs from onViewCreated. It configures the WebView,
 * keeps every navigation inside it and registers a JsBridge under the name "jsBridge" before
 * loading the page. The page calls getData with a JSON result, which is parsed with the injected
 * Gson into TencentCaptchaData. On the UI thread, ticketCallback receives the ticket only when ret
 * is 0 and the ticket is non-empty, and the dialog is dismissed in every case. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.welvidor.ivp.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.welvidor.ivp.core.data.TencentCaptchaData
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.login.databinding.DialogTencentCaptchaBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TencentCaptchaDialogFragment : Hilt_TencentCaptchaDialogFragment() {
    private var _binding: DialogTencentCaptchaBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    val binding: DialogTencentCaptchaBinding
        get() = _binding!!

    /**
     * Must be set before the page reports a result; if it is null, the ticket is dropped but the
     * dialog still closes.
     */
    var ticketCallback: ((String) -> Unit)? = null

    @Inject
    lateinit var gson: Gson

    // Called from the captcha page's JavaScript with the result JSON.
    class JsBridge {
        var callback: ((String) -> Unit)? = null

        @JavascriptInterface
        fun getData(data: String) {
            Timber.d("captcha data: $data")
            // JavascriptInterface methods run on the WebView's background bridge thread, so the
            // callback must not touch views directly.
            callback?.invoke(data)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        val settings = binding.webView.settings
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {
                // Loads every requested URL in this same WebView and returns true, so links never
                // leave the dialog for another app.
                view.loadUrl(url)
                return true
            }
        }

        // JavaScript and the bridge are set up before loadUrl, because an added interface only
        // becomes visible to pages loaded afterwards.
        settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(
            JsBridge().apply {
                // Parsing happens on the bridge thread; only the ticket check and dismissal hop to
                // the main thread, and they are skipped entirely if the fragment has no activity.
                callback = { data ->
                    val result = gson.fromJson(data, TencentCaptchaData::class.java)

                    activity?.runOnUiThread {
                        if (result.ret == 0 && result.ticket.isNotEmpty()) {
                            ticketCallback?.invoke(result.ticket)
                        }

                        // Runs for failed or cancelled results too, so any reply from the page
                        // closes the dialog; the state-loss variant avoids an exception if state
                        // was already saved.
                        dismissAllowingStateLoss()
                    }
                }
            },
            "jsBridge",
        )

        binding.webView.loadUrl("file:///android_asset/captcha.html")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogTencentCaptchaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view and its
        // WebView.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        fun newInstance(): TencentCaptchaDialogFragment {
            return TencentCaptchaDialogFragment()
        }
    }
}
