package com.welvidor.natives.ivp.setting

import app.account2.BlacklistViewModel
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
class IvpModifyPasswordActivity : BaseActivity() {

    val viewModel: BlacklistViewModel by viewModels()
    lateinit var binding: IvpCommonActivityModifyPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Messages from modifyPassword, including its results, reach the user only through this
        // toast.
        viewModel.toast.observe(this) { ToastUtils.showToast(it) }

        binding.etOldpsw.apply {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
        }

        // The three fields are passed exactly as typed, without trimming, so spaces count; all
        // checks are left to modifyPassword.
        IvpCommonUtils.setOnClickAction(binding.btnOk) {
            viewModel.modifyPassword(
                binding.etOldpsw.text.toString(),
                binding.etNewpsw.text.toString(),
                binding.etAcknewpsw.text.toString()
            )
        }
        // Long-press is off on all three password fields, so their long-press text menus are not
        // offered.
        binding.etOldpsw.isLongClickable = false
        binding.etNewpsw.isLongClickable = false
        binding.etAcknewpsw.isLongClickable = false
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityModifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
