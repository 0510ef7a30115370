package com.welvidor.natives.ivp.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivityExchangecodeBinding
import dagger.hilt.android.AndroidEntryPoint
import app.account2.HomeViewModel

@AndroidEntryPoint
class ExchangeCodeActivity : BaseActivity() {

    val viewModel by viewModels<HomeViewModel>()
    lateinit var binding: IvpCommonActivityExchangecodeBinding

    /**
     * binding must already be assigned by setContentViewByBinding when super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        IvpCommonUtils.setOnClickAction(binding.btnOk) {
            viewModel.exchangeCode(binding.edExchangecode.text.toString())
        }

        // Taps on the root close the screen; children that consume their own clicks do not trigger
        // this.
        binding.root.setOnClickListener {
            finish()
        }

        // The input is cleared on every emission, whatever the emitted value.
        viewModel.exchangeResult.observe(this) {
            binding.edExchangecode.setText("")
        }

        viewModel.toast.observe(this) {
            // Null messages are skipped.
            it?.let { toast(it) }
        }
    }

    override fun setContentViewByBinding() {
        binding = IvpCommonActivityExchangecodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
