package com.welvidor.natives.ivp.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.welvidor.natives.ivp.setting.BlacklistAdapter
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.databinding.ActivityBlacklistBinding
import dagger.hilt.android.AndroidEntryPoint
import viewmodel.BlacklistViewModel

@AndroidEntryPoint
class BlacklistActivity : BaseActivity() {

    private val viewModel by viewModels<BlacklistViewModel>()
    private lateinit var binding: ActivityBlacklistBinding
    private lateinit var adapter: BlacklistAdapter

    /**
     * binding and adapter are lateinit; both must be assigned before the LiveData observer first
     * delivers a list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The remove callback only asks the view model; the shown list changes when liveData emits
        // a new list.
        adapter = BlacklistAdapter { viewModel.removeFromBlacklist(it) }.also {
            binding.blacklist.adapter = it
        }

        viewModel.liveData.observe(this) {
            adapter.submit(it)
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
