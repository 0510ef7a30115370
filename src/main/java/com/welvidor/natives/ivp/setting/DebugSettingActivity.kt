/*
 * Debug screen that shows items from LivePlayerViewModel in a multi-type list, with item clicks
 * passed to a ListenerDispatcher that gets the adapter and this activity. A sign-in repository and
 * a connection manager are injected by Hilt. A nested bottom dialog fragment draws a plain red
 * strip.
 */
package com.welvidor.natives.ivp.setting

import app.live.ui.MultiItemAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import app.love.ComponentBaseActivity
import com.welvidor.ivp.core.base.BaseBottomDialogFragment
import com.welvidor.natives.ivp.databinding.ActivityDebugSettingBinding
import com.welvidor.rongim.config.RongConnectionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.signin.SignInRepository
import app.account2.LivePlayerViewModel
import app.ui.ListenerDispatcher

@AndroidEntryPoint
class DebugSettingActivity : ComponentBaseActivity(23) {

    val viewModel by viewModels<LivePlayerViewModel>()

    @Inject
    lateinit var settings: SignInRepository

    @Inject
    lateinit var rongConfig: RongConnectionManager

    private lateinit var binding: ActivityDebugSettingBinding
    /**
     * Nullable, so it stays null until a dialog is assigned.
     */
    var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val adapter = MultiItemAdapter(mutableListOf(), 1)
        adapter.setOnItemClickListener(ListenerDispatcher(19, adapter, this))
        binding.debugListView.adapter = adapter

        // Unlike a clear-then-add refresh, each emission is appended, so emitting the same items
        // twice lists them twice.
        viewModel.liveData.observe(this) {
            adapter.addAll(it)
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityDebugSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Bottom dialog whose only content is a red view spanning the full width.
     */
    class DividerFragment : BaseBottomDialogFragment() {

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            return View(requireContext()).apply {
                setBackgroundColor(Color.RED)
                // The height is a raw pixel count of 60, so its physical size changes with screen
                // density.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60)
            }
        }
    }
}
