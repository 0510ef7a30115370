/*
 * Shows a list of hosts to a visitor who has not signed in and offers a login button. The view
 * model's hosts data drives the list: loadData starts the load, and each emission replaces the
 * adapter's items. Tapping a host goes through the click dispatcher set on the adapter.
 */
package com.welvidor.natives.ivp.mainpage.guest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.love.ComponentBaseActivity
import app.ui.ListenerDispatcher
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.openLogin
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import com.welvidor.natives.ivp.databinding.ActivityGuestBinding
import dagger.hilt.android.AndroidEntryPoint
import syvorio.SyvoRioHostAdapter
import syvorio.SyvoRioViewModel

@AndroidEntryPoint
class GuestActivity : ComponentBaseActivity(12) {

    private lateinit var binding: ActivityGuestBinding
    private val viewModel by viewModels<SyvoRioViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts empty and is filled when hosts are emitted. A tap plays the host's video in
        // guest mode.
        val adapter = SyvoRioHostAdapter().apply {
            items = ArrayList()
            clickListener = ListenerDispatcher(6, this@GuestActivity, this)
        }
        binding.hostList.adapter = adapter

        // Each emission replaces the whole item list instead of appending, so a reload does not
        // duplicate hosts.
        viewModel.hosts.observe(this) {
            adapter.setItems(it)
        }
        viewModel.loadData()

        // The login button only opens the login screen; this activity does not watch for the
        // result.
        binding.login.setOnClickAction {
            openLogin(false)
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityGuestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GuestActivity::class.java))
        }
    }
}
