/*
 * Collects the old password and the new one typed twice, then hands the OK click to
 * ModifyPasswordHandler. Messages from BlacklistViewModel are shown as toasts. On open, the
 * old-password field gets focus and the soft keyboard.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import app.account2.BlacklistViewModel
import app.account2.ModifyPasswordHandler
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivityModifyPasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ToastUtils

@AndroidEntryPoint
class IvpModifyPasswordActivity : HiltInjectorActivity(7) {

    val viewModel: BlacklistViewModel by viewModels()
    lateinit var binding: IvpCommonActivityModifyPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows each toast text the view model posts while this activity is at least started.
        viewModel.toast.observe(this) { ToastUtils.showToast(it) }

        binding.oldPassword.apply {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }

        // The three fields are read exactly as typed, without trimming, so spaces count;
        // ModifyPasswordHandler checks them, shows the tips and sends modifyPassword.
        IvpCommonUtils.setOnClickAction(binding.okButton) {
            ModifyPasswordHandler(this, 1)(it)
        }
        // Long-press is turned off on all three fields, so long-press text actions are not offered
        // on them.
        binding.oldPassword.isLongClickable = false
        binding.newPassword.isLongClickable = false
        binding.ackNewPassword.isLongClickable = false
    }

    override fun setContentViewByBinding() {
        // Must run before onCreate reads binding, because the lateinit property is first set here.
        binding = IvpCommonActivityModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
