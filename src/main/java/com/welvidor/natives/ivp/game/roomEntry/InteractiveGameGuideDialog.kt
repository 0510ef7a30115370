package com.welvidor.natives.ivp.game.roomEntry

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.RoomBottomDialogFragment
import com.welvidor.natives.ivp.sdk.databinding.DialogInteractiveGameGuideBinding
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * Bottom dialog that shows a guide page in the com.tencent.smtt WebView. The page URL reaches it
 * only through arguments set by newInstance. The view binding is cleared in onDestroyView, and the
 * back button dismisses the dialog.
 */
class InteractiveGameGuideDialog : RoomBottomDialogFragment() {

    private var _binding: DialogInteractiveGameGuideBinding? = null
    private val binding: DialogInteractiveGameGuideBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogInteractiveGameGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(::onCloseClick)
        initWebView()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.setSupportZoom(false)
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            setBackgroundColor(Color.TRANSPARENT)
            // requireArguments throws if the dialog was built without newInstance, and
            // requireNotNull throws if the key is missing.
            val url = requireNotNull(requireArguments().getString(KEY_ACT_URL))
            // The page load starts before webViewClient is assigned on the following lines.
            loadUrl(url)
            Timber.log("url: $url")
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false lets this WebView load every clicked link itself, inside the
                    // dialog.
                    return false
                }
            }
        }
    }

    companion object {
        /**
         * Shared key that newInstance writes and initWebView reads.
         */
        private const val KEY_ACT_URL = "actUrl"

        fun newInstance(url: String): InteractiveGameGuideDialog {
            return InteractiveGameGuideDialog().apply {
                // Arguments are restored when the fragment is recreated, so the URL survives a
                // configuration change.
                arguments = bundleOf(KEY_ACT_URL to url)
            }
        }
    }
}
