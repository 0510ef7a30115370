/*
 * Handles the verify dialog's three buttons, choosing the behaviour from the type code. Sending a
 * code and confirming both need a non-empty trimmed phone number. When it is empty, the
 * invalid-number alert is shown and the verify dialog is dismissed. Requests are launched in
 * viewModelScope and report back through the view model's LiveData rather than through return
 * values.
 */
package app.account

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui2.ToastUtils
import app.ui.MultiPurposeCountDownTimer
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import kotlinx.coroutines.launch

class VerifyDialogClickListener(
    private val dialog: DeleteAccountVerifyDialog,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            TYPE_SEND_CODE -> {
                // Moves focus to the code field so the user can type the code as soon as it
                // arrives.
                dialog.binding.verifyCode.requestFocus()
                val phone = dialog.binding.verifyPhone.text.toString().trim()
                if (phone.isNotEmpty()) {
                    dialog.viewModelLazy.value.run {
                        viewModelScope.launch { sendVerifyCode(phone) }
                    }
                    // Stored on the dialog so that onDestroyView can cancel it.
                    dialog.countDownTimer = MultiPurposeCountDownTimer(6, dialog).start()
                } else {
                    dialog.showInvalidDialog()
                    dialog.dismiss()
                }
            }
            TYPE_CONFIRM -> {
                /**
                 * 点击确认之后要判断手机号和验证码是否正确
                 */
                var phone = dialog.binding.verifyPhone.text.toString().trim()
                if (phone.isNotEmpty()) {
                    val verifyCode = dialog.binding.verifyCode.text.toString().trim()
                    // An empty code only shows a toast and leaves the dialog open, unlike an empty
                    // phone number.
                    if (verifyCode.isNotEmpty()) {
                        dialog.viewModelLazy.value.run {
                            viewModelScope.launch { verifyAccountCode(phone, verifyCode) }
                        }
                        KeyboardUtil.hideKeyboard(dialog.binding.verifyCode)
                    } else {
                        ToastUtils.showToastText("验证码不能为空")
                    }
                } else {
                    dialog.showInvalidDialog()
                    dialog.dismiss()
                }
            }
            else -> {
                // TYPE_CANCEL and any unknown type simply close the dialog.
                dialog.dismiss()
            }
        }
    }

    companion object {
        const val TYPE_SEND_CODE = 0
        const val TYPE_CONFIRM = 1
        const val TYPE_CANCEL = 2
    }
}
