/*
 * Activity for the new noble tasks, which reloads the view model's noble info on every resume and
 * renders it through NewNobleTaskBinder observers. Task buttons launch reward claims in
 * lifecycleScope, and the result comes back through the same LiveData. The countdown clock is
 * refreshed from nobleInfo's restTime when the date-change broadcast arrives and when the clock
 * reports it has finished. The receiver is registered in onCreate and released in onDestroy.
 */
package com.welvidor.natives.ivp.newnoble

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.ClockListener
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.ivp.noble.NewNobleTaskBinder
import app.ivp.noble.NewNobleViewModel
import app.ivp.noble.loadNewNobleInfo
import app.ivp.noble.receiveTaskReward
import com.welvidor.natives.ivp.sdk.databinding.IvpPayActivityNewNobleBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IvpNewNobleActivity : Hilt_IvpNewNobleActivity(), View.OnClickListener, ClockListener {

    private val viewModel: NewNobleViewModel by viewModels()

    lateinit var binding: IvpPayActivityNewNobleBinding

    private var timeChangeReceiver: BroadcastReceiver? = null

    override fun setContentViewByBinding() {
        // binding is lateinit, so any access before this assignment throws; onCreate's click
        // wiring depends on it being set first.
        binding = IvpPayActivityNewNobleBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind LiveData: the task rows and the toast messages (NewNobleTaskBinder holds both bodies).
        viewModel.nobleInfo.observe(this, NewNobleTaskBinder(this, 0))
        viewModel.toast.observe(this, NewNobleTaskBinder(this, 1))

        binding.btnBind.setOnClickListener(this)
        binding.btnTask2.setOnClickListener(this)
        binding.btnTask3.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        // Only ACTION_DATE_CHANGED is registered, so the clock is recomputed at the day boundary;
        // onDestroy must unregister this same instance.
        timeChangeReceiver = TimeChangeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        registerReceiver(timeChangeReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made elsewhere, such as after the bind-mobile
        // screen opened by btn_bind returns.
        lifecycleScope.launch { viewModel.loadNewNobleInfo() }
    }

    private fun updateClock() {
        // Before the first load, nobleInfo is null, and only the clock update runs.
        // The model gives the time left in seconds (as the binder reads it); the clock ticks by itself.
        viewModel.nobleInfo.value?.let {
            // Multiplying by a Long keeps the millisecond value from overflowing Int, for example
            // a restTime of 3600 gives 3,600,000 ms.
            binding.tvClock.setRemainTime(it.restTime * 1000L)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun finishTime() {
        // The zeroed text shows at once, before the reload below has returned.
        binding.tvClock.text = "00:00:00"
        binding.tvTimeHint.text = getString(R.string.imi_new_noble_valid_time) + "00:00:00"
        // In this coroutine, updateClock runs only after loadNewNobleInfo returns, so it reads
        // whatever nobleInfo holds at that point.
        lifecycleScope.launch {
            viewModel.loadNewNobleInfo()
            updateClock()
        }
    }

    private inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateClock()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field after unregistering means a repeated call does nothing.
        if (timeChangeReceiver != null) {
            unregisterReceiver(timeChangeReceiver)
            timeChangeReceiver = null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bind -> IvpCommonUtils.openBindMobile(false)
            R.id.btn_task2 -> receiveTaskReward(2)
            R.id.btn_task3 -> receiveTaskReward(3)
            R.id.iv_close -> finish()
            else -> {

            }
        }
    }

    /** Claims task [taskId]'s reward (1 bind, 2 gift, 3 relation); the result arrives through the view model. */
    fun receiveTaskReward(taskId: Int) {
        // lifecycleScope cancels the claim if the activity is destroyed first.
        lifecycleScope.launch { viewModel.receiveTaskReward(taskId) }
    }

    /**
     * The states map as follows: 2 shows got, 0 shows collect but disabled, 1 shows collect and
     * enabled, and -1 shows lapsed. Every state except 1 is disabled and selected, and any other
     * value leaves the button unchanged.
     */
    fun updateButtonState(button: Button, state: Int) {
        when (state) {
            2 -> {
                button.text = getString(R.string.imi_new_noble_got)
                button.isEnabled = false
                button.isSelected = true
            }
            0 -> {
                button.text = getString(R.string.collect)
                button.isEnabled = false
                button.isSelected = true
            }
            1 -> {
                button.text = getString(R.string.collect)
                button.isEnabled = true
                button.isSelected = false
            }
            -1 -> {
                button.text = getString(R.string.imi_new_noble_lapse)
                button.isEnabled = false
                button.isSelected = true
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        fun start(context: Context) {
            context.startActivity(Intent(context, IvpNewNobleActivity::class.java))
        }
    }
}
