/*
 * Screen for redeeming an exchange code. Pressing OK sends the typed text to the view model, which
 * answers through two LiveData streams: result, which clears the input, and toast, which shows a
 * message. Tapping the root view closes the screen.
 */
package com.welvidor.natives.ivp.setting

import app.codegen.post.HiltInjectorActivity
import android.os.Bundle
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivityExchangecodeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.ToastUtils

@AndroidEntryPoint
class ExchangeCodeActivity : HiltInjectorActivity(4) {

    val viewModel by viewModels<ExchangeCodeViewModel>()
    lateinit var binding: IvpCommonActivityExchangecodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The text is sent as typed, even when empty; checking it is left to the view model.
        IvpCommonUtils.setOnClickAction(binding.btnOk) {
            viewModel.requestExchange(binding.edExchangecode.text.toString())
        }

        binding.root.setOnClickListener {
            finish()
        }

        // Any result value clears the field, whatever its content.
        viewModel.result.observe(this) {
            binding.edExchangecode.setText("")
        }

        viewModel.toast.observe(this) {
            // Null toast values are skipped; the rest are turned into text with this activity as
            // the context.
            it?.let { ToastUtils.showToastText(it.resolveString(this)) }
        }
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityExchangecodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
