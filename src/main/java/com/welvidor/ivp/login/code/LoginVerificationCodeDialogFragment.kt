/*
 * Dialog that shows a captcha image and passes the typed code back to the hosting login activity.
 * The image is fetched once the view exists and again on each throttled tap of the refresh button.
 * A throttled submit trims the input, rejects an empty code with a toast, then calls the
 * activity's submitLogin with its current account and password values plus the code, and
 * dismisses. The view binding is held only between onCreateView and onDestroyView.
 */
package com.welvidor.ivp.login.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvidor.ivp.login.account.AccountLoginActivity

import com.welvidor.ivp.login.databinding.DialogLoginVerificationCodeBinding

import app.image2.ImageLoader

import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

import com.welvidor.natives.ivp.common.BaseDialogFragment

import util.ClickUtils

import app.ui2.ToastUtils

class LoginVerificationCodeDialogFragment : BaseDialogFragment() {
    private var _binding: DialogLoginVerificationCodeBinding? = null
    /**
     * Non-null accessor that throws if used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    companion object {

        fun newInstance(): LoginVerificationCodeDialogFragment {
            return LoginVerificationCodeDialogFragment()
        }
    }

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
        // Released so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCaptcha()
        initEvent()
    }

    private fun initEvent() {
        binding.refreshCodeImage.setOnClickListener {
            ClickUtils.throttleClick(it) { loadCaptcha() }
        }

        binding.submitCodeButton.setOnClickListener {
            ClickUtils.throttleClick(it) { submitCode() }
        }
    }

    private fun loadCaptcha() {
        // The image comes from a fixed URL, so each call reloads the same address to get a fresh
        // captcha.
        val url = UrlHelper.imageCodeUrl()
        ImageLoader.load(requireContext(), binding.codeImage, url)
    }

    private fun submitCode() {
        val code = binding.codeEditor.text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.show("请输入图中验证码")
            return
        }
        (activity as? AccountLoginActivity)?.let { it.submitLogin(it.accountState.value, it.passwordState.value, code) }
        dismiss()
    }
}
