/*
 * Dialog that asks for an image captcha during account login. On view creation it loads the
 * captcha image and wires the refresh and submit buttons through runIfNotFastClick. Submit trims
 * the input and rejects an empty code with a toast. Otherwise it calls the hosting
 * AccountLoginActivity's submitLogin with that activity's current account and password values plus
 * the code, then dismisses itself.
 */
package com.welvidor.ivp.login.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.login.databinding.DialogLoginVerificationCodeBinding
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class LoginVerificationCodeDialogFragment : BaseDialogFragmentKt() {

    private var _binding: DialogLoginVerificationCodeBinding? = null

    val binding: DialogLoginVerificationCodeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogLoginVerificationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the first image before the listeners exist, so the dialog never shows an empty
        // image slot waiting for a tap.
        refreshCaptcha()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.refreshCodeImage.setOnClickListener {
            it.runIfNotFastClick {
                refreshCaptcha()
            }
        }
        binding.submitCodeButton.setOnClickListener {
            it.runIfNotFastClick {
                submitVerificationCode()
            }
        }
    }

    fun submitVerificationCode() {
        // Trimming means input such as "  ab12 " is sent as "ab12", and input made only of spaces
        // counts as empty.
        val verificationCode = binding.codeEditor.text.toString().trim()
        if (verificationCode.isEmpty()) {
            ToastUtil.showShortIfNotEmpty("请输入图中验证码")
            return
        }
        (activity as? AccountLoginActivity)?.let { it.submitLogin(it.accountState.value, it.passwordState.value, verificationCode) }
        // Dismisses even when the host is not AccountLoginActivity, in which case the code was
        // silently discarded.
        dismissAllowingStateLoss()
    }

    fun refreshCaptcha() {
        // Each call asks UrlHelper for the URL again and reloads the image into codeImage, so
        // refresh and first load take the same path.
        val url = UrlHelper.imageCodeUrl()
        BitmapHelper.loadImage(requireContext(), binding.codeImage, url)
    }

    companion object {
        /**
         * Takes no arguments; everything the dialog needs comes from the hosting activity at
         * submit time.
         */
        fun newInstance(): LoginVerificationCodeDialogFragment {
            return LoginVerificationCodeDialogFragment()
        }
    }
}
