/*
 * Lists blocked users and lets each one be unblocked. The view model's blacklist LiveData fills
 * the adapter. The adapter's remove callback sends an unblock request and removes the row at that
 * position only from the success callback. The binding comes from setContentViewByBinding, which
 * must have run by the time super.onCreate returns.
 */
package com.welvidor.natives.ivp.setting

import android.os.Bundle
import androidx.activity.viewModels
import com.welvidor.natives.ivp.setting.BlacklistAdapter
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityBlacklistBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlacklistActivity : ComponentBaseActivity(22) {

    private val viewModel by viewModels<BlacklistViewModel>()
    private lateinit var binding: ActivityBlacklistBinding
    private lateinit var adapter: BlacklistAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The remove callback asks the view model, and the row goes once the server has agreed.
        adapter = BlacklistAdapter { position, user -> viewModel.unblockUser(user.userId) { adapter.remove(position) } }.also {
            binding.blacklistView.adapter = it
        }

        // Each emission replaces the whole list, so the rows always match the latest server data
        // and no duplicates pile up.
        viewModel.blacklist.observe(this) {
            adapter.clear()
            adapter.addAll(it)
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
