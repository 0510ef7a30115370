/*
 * Shows the account-cancellation agreement page in a WebView and keeps the confirm button disabled
 * for a ten-second countdown, so the user must wait before agreeing. onViewCreated starts the
 * timer and loads the page. Each timer tick updates the button label, and the finish enables the
 * button. Confirm reports agreement through the listener set with setListener and then dismisses,
 * while cancel dismisses without a callback. The binding and timer exist only between onCreateView
 * and onDestroyView, which cancels the timer before dropping the binding.
 */
package com.welvidor.natives.ivp.account

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.text.HtmlCompat
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountProtocolBinding

/**
 * Description: 注销用户-协议弹框
 */
class DeleteAccountProtocolDialog : BaseDialogFragmentKt() {

    /**
     * Lets the caller continue the deletion flow; onAgree runs just before the dialog dismisses
     * itself.
     */
    interface OnReadDeleteAccountProtocolListener {
        fun onAgree()
    }

    private var listener: OnReadDeleteAccountProtocolListener? = null

    private var _binding: DialogDeleteAccountProtocolBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so nothing may touch it once the
     * view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Seconds shown on the button; each tick shows the current value and then lowers it, so the
     * label reads 10, 9, 8 and so on.
     */
    private var countdownSeconds = 10
    private lateinit var countDownTimer: CountDownTimer


    companion object {
        fun newInstance(): DeleteAccountProtocolDialog {
            return DeleteAccountProtocolDialog()
        }
    }

    private fun startCountdown() {
        // Ten seconds with one-second ticks; CountDownTimer calls onTick right after start, so the
        // label shows 10 at once rather than after a second.
        countDownTimer = object : CountDownTimer(10 * 1000L, 1000L) {
            override fun onFinish() {
                binding.confirmButton.run {
                    isEnabled = true
                    setTextColor(Color.BLACK)
                    text = getString(R.string.delete_account_protocol_confirm)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.confirmButton.run {
                    isEnabled = false
                    // The countdown string is parsed as HTML, so markup in the resource is
                    // rendered instead of shown as text.
                    text = HtmlCompat.fromHtml(
                        getString(R.string.delete_account_protocol_countdown, countdownSeconds--),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
            }
        }.apply { start() }
    }

    fun setListener(listener: OnReadDeleteAccountProtocolListener) {
        this.listener = listener
    }

    fun loadWebUrl() {
        val protocolUrl = UrlHelper.cancelAccountUrl()
        Timber.d(protocolUrl)
        binding.protocolWebView.apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Timber.d("--->  " + view?.url)
                    // Returning false lets the WebView load each link in place instead of handing
                    // it to another app; the override only adds logging.
                    return false
                }
            }
            loadUrl(protocolUrl)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteAccountProtocolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is nulled, or a pending onTick or onFinish would read the
        // null binding and throw.
        countDownTimer.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        startCountdown()
        loadWebUrl()

        binding.confirmButton.setOnClickListener {
            listener?.onAgree()
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
