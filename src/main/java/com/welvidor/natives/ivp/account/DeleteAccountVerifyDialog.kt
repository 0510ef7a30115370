/*
 * Verifies the user before account deletion. The typed phone number must equal the stored mobile
 * number, a code is sent to it, and the number and code go to DeleteAccountViewModel to delete the
 * account. The view model's toast LiveData shows messages, and its event LiveData signals success,
 * which calls the listener's onDelete and closes the dialog. A mismatched phone ends the flow
 * through onCancel and dismiss, while the cancel button dismisses without any callback. A
 * 60-second timer disables the send button after each request and is cancelled with the view.
 */
package com.welvidor.natives.ivp.account

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.natives.ivp.databinding.DialogDeleteAccountVerifyBinding
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description: 注销账户-身份验证弹框
 */
@AndroidEntryPoint
class DeleteAccountVerifyDialog : Hilt_DeleteAccountVerifyDialog() {

    private val viewModel by viewModels<DeleteAccountViewModel>()

    /**
     * onDelete fires only after the view model reports success; onCancel fires only when the typed
     * phone does not match the stored one.
     */
    interface OnDeleteAccountListener {
        fun onDelete()
        fun onCancel()
    }

    private var listener: OnDeleteAccountListener? = null

    private var _binding: DialogDeleteAccountVerifyBinding? = null
    private val binding get() = _binding!!
    private var countdownSeconds = 60
    /**
     * Stays null until the first code is requested, which is why it is cancelled with a safe call.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(): DeleteAccountVerifyDialog {
            return DeleteAccountVerifyDialog().apply { arguments = Bundle() }
        }
    }

    fun setListener(listener: OnDeleteAccountListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogDeleteAccountVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared because it reads binding.verifyPhone; the timer is
        // also cancelled first so its callbacks never reach a null binding.
        KeyboardUtil.hideKeyboard(binding.verifyPhone)
        countDownTimer?.cancel()
        _binding = null
    }

    /**
     * 处理验证码发送弹框提示
     * 处理最终同意注销事件回调
     */
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and never touch a cleared
        // binding.
        viewModel.toast.observe(viewLifecycleOwner) { text ->
            ToastUtil.showShortIfNotEmpty(text.asString(requireContext()))
        }
        // Any emission is treated as a finished deletion; the emitted value is not read.
        viewModel.event.observe(viewLifecycleOwner) {
            listener?.onDelete()
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        binding.sendCode.setOnClickListener {
            // Focus moves to the code field so the user can type the code next.
            binding.verifyCode.requestFocus()
            val phone = binding.verifyPhone.text.toString().trim()
            // With a matching phone, a code is requested and the button starts counting down;
            // otherwise the whole flow is cancelled.
            if (isPhoneValid(phone)) {
                viewModel.sendVerificationCode(phone)
                startCountdown()
            } else {
                notifyCancel()
                dismiss()
            }
        }

        binding.btnConfirm.setOnClickListener {
            val phone = binding.verifyPhone.text.toString().trim()
            // The phone is checked again because the field may have been edited after the code was
            // sent.
            if (!isPhoneValid(phone)) {
                notifyCancel()
                dismiss()
                return@setOnClickListener
            }

            val code = binding.verifyCode.text.toString().trim()
            // Only emptiness is checked here; whether the code is correct is left to
            // deleteAccount, whose success arrives through the event observer.
            if (isCodeValid(code)) {
                viewModel.deleteAccount(phone, code)
            } else {
                ToastUtil.showShortIfNotEmpty("验证码不能为空")
                return@setOnClickListener
            }

            // Reached only when deleteAccount was called, since the empty-code branch returns
            // first.
            KeyboardUtil.hideKeyboard(binding.verifyCode)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun isPhoneValid(phone: String): Boolean {
        // The trimmed input must equal the stored number exactly, so a number typed with inner
        // spaces or an extra prefix fails.
        return phone.isNotEmpty() && phone == UserDao.getMobileNo2()
    }

    private fun notifyCancel() {
        listener?.onCancel()
    }

    private fun isCodeValid(code: String): Boolean {
        return code.isNotEmpty()
    }

    private fun startCountdown() {
        // Reset on every start so each new request counts down from 60 again.
        countdownSeconds = 60
        countDownTimer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onFinish() {
                binding.sendCode.run {
                    isEnabled = true
                    // Restores the original label and re-enables the button for another request.
                    text = getString(R.string.delete_account_send_code)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.sendCode.run {
                    isEnabled = false
                    // Shows the current value and then lowers it, e.g. 60 on the first tick and 59
                    // a second later.
                    text = getString(R.string.delete_account_countdown, countdownSeconds--)
                }
            }
        }.apply { start() }
    }
}
