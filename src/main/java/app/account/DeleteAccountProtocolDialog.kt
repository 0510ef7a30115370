/*
 * Shows the account-deletion agreement in a web view inside a dialog fragment that cannot be
 * closed by the back key or by touching outside it. onCreateView inflates and binds the layout.
 * onViewCreated starts a countdown timer, builds the agreement URL from the current environment
 * config and the app code, and wires the cancel and confirm buttons to ShowDialogClickListener
 * with types 0 and 1. onDestroyView cancels the timer and releases the binding.
 */
package app.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountProtocolBinding
import app.ui.MultiPurposeCountDownTimer
import app.ui2.LogHolder
import app.sensitive.DelegateWrapper
import com.welvidor.ivp.core.base.BaseFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ui.ConfigurableWebViewClient
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

class DeleteAccountProtocolDialog : BaseFragment() {

    @JvmField var protocolWebHelper: DelegateWrapper? = null
    private var _binding: DialogDeleteAccountProtocolBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    val binding get() = _binding!!
    var countDownSeconds = 10
    private lateinit var countDownTimer: CountDownTimer


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_delete_account_protocol, container, false)
        _binding = DialogDeleteAccountProtocolBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Expects onViewCreated to have assigned the timer already; this stops the timer before
        // the view goes away.
        countDownTimer.cancel()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        countDownTimer = MultiPurposeCountDownTimer(this, 5, 0.toByte()).start()
        // The agreement path and an app-code query parameter are appended to the environment's
        // base URL; the !! throws if no environment config is available.
        val url =
            android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "cancel-account-agreement.jsp?fromType=" + IvpCommonUtils.appCode
        LogHolder.logger.logInfo()
        binding.protocolWebView.webViewClient = ConfigurableWebViewClient(2)
        binding.protocolWebView.loadUrl(url)
        binding.cancelButton.setOnClickListener(ShowDialogClickListener(this, 0))
        binding.confirmButton.setOnClickListener(ShowDialogClickListener(this, 1))
    }
}
