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
import app.binding.CallPanelBinding
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.ClockListener
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import app.ivp.noble.NewNobleViewModel

@AndroidEntryPoint
class IvpNewNobleActivity : Hilt_IvpNewNobleActivity(), View.OnClickListener, ClockListener {

    private val viewModel: NewNobleViewModel by viewModels()

    lateinit var binding: CallPanelBinding

    private var timeChangeReceiver: BroadcastReceiver? = null

    override fun setContentViewByBinding() {
        binding = CallPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind LiveData
        viewModel.nobleInfo.observe(this) {
            // Indexes 0 to 2 assume every list has at least three entries, or this throws.
            // Example: "Name(1/3)".
            binding.tvTask1TaskName.text = it.taskNames[0] + "(" + it.taskCurrentLevels[0] + "/" + it.taskTotalLevels[0] + ")"
            binding.tvTask2TaskName.text = it.taskNames[1] + "(" + it.taskCurrentLevels[1] + "/" + it.taskTotalLevels[1] + ")"
            binding.tvTask3TaskName.text = it.taskNames[2] + "(" + it.taskCurrentLevels[2] + "/" + it.taskTotalLevels[2] + ")"

            binding.tvTask1TaskDesc.text = it.taskDescriptions[0]
            binding.tvTask2TaskDesc.text = it.taskDescriptions[1]
            binding.tvTask3TaskDesc.text = it.taskDescriptions[2]

            // The clock listener is this activity, so finishTime runs when the countdown ends.
            binding.tvClock.setTargetTime(it.gmtIpTime, it.periods)
            binding.tvClock.setClockListener(this)
            binding.tvClock.suspendUpdata()

            updateButtonState(binding.btnTask1, it.taskStates[0])
            updateButtonState(binding.btnTask2, it.taskStates[1])
            updateButtonState(binding.btnTask3, it.taskStates[2])
        }

        viewModel.toast.observe(this) { toastEvent ->
            toastEvent.getContentIfNotHandled()?.let { resId ->
                Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnBind.setOnClickListener(this)
        binding.btnTask2.setOnClickListener(this)
        binding.btnTask3.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        // Refresh the countdown target when the date changes. The receiver is unregistered in
        // onDestroy.
        timeChangeReceiver = TimeChangeReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
        registerReceiver(timeChangeReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // Reload on every resume, so the screen reflects changes made elsewhere, such as after the
        // bind-mobile screen.
        viewModel.loadNewNobleInfo()
    }

    private fun updateClock() {
        // Before the first load, nobleInfo is null, and only the clock update runs.
        viewModel.nobleInfo.value?.let {
            binding.tvClock.setTargetTime(it.gmtIpTime, it.periods)
        }
        binding.tvClock.suspendUpdata()
    }

    @SuppressLint("SetTextI18n")
    override fun finishTime() {
        // Show zeros at once, so the display holds steady while fresh info loads.
        binding.tvClock.text = "00:00:00"
        binding.tvTimeHint.text = getString(R.string.imi_new_noble_valid_time) + "00:00:00"
        viewModel.loadNewNobleInfo()
        updateClock()
    }

    private inner class TimeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateClock()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded and nulled, so the receiver is never unregistered twice.
        if (timeChangeReceiver != null) {
            unregisterReceiver(timeChangeReceiver)
            timeChangeReceiver = null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_bind -> IvpCommonUtils.openBindMobile(false)
            // Task numbers are 1-based here, unlike the 0-based list indexes.
            R.id.btn_task2 -> viewModel.receiveTaskReward(2)
            R.id.btn_task3 -> viewModel.receiveTaskReward(3)
            R.id.iv_close -> finish()
            else -> {

            }
        }
    }

    /**
     * 2 shows the got label and 1 is the only claimable state. 0 shows collect but disabled, and
     * -1 shows the lapse label. Any other value leaves the button unchanged.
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
