/*
 * Shows the guard-car guide: a tag list, a link to the mall and a switch for using the guard car.
 * The switch follows the guardStatus LiveData. Tapping the switch puts it back to
 * currentGuardUsing and leaves the change to viewModel.nextStep(), so in this code the displayed
 * state moves only through the observer.
 */
package com.welvidor.natives.ivp.mainpage.car

import android.os.Bundle
import androidx.activity.viewModels
import app.car.GuardViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import app.love.ComponentBaseActivity
import com.welvidor.natives.ivp.databinding.ActivityGarageGuideBinding
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.MultiTypeItemAdapter

@AndroidEntryPoint
@Route(path = "/app/activity/garage_guide")
class GarageGuideActivity : ComponentBaseActivity(7) {

    lateinit var binding: ActivityGarageGuideBinding

    private val viewModel by viewModels<GuardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The switch shows whether the guard car is in use.
        viewModel.guardStatus.observe(this) {
            binding.garageGuideCheckBox.isChecked = it
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        with(viewModel) {
            // The switch is seeded from guardCarUsing only for a positive guardCarId with
            // guardDisplay set. With an id of 0 it shows what guardStatus emits, or the layout
            // default.
            if (guardCarId > 0 && guardDisplay) {
                guardStatusData.value = guardCarUsing
            }
        }

        binding.tagList.adapter = MultiTypeItemAdapter(
            listOf(0, 1, 2, 3, 4, 5), 7
        )

        // 去商城 opens the mall, as the mine tab's mall entry does.
        binding.garageGuideNav.setOnClickListener {
            MallActivity.start(this)
        }

        binding.garageGuideCheckBox.setOnClickListener {
            // The box keeps showing the current state until the server confirms a change.
            binding.garageGuideCheckBox.isChecked = viewModel.currentGuardUsing
            viewModel.nextStep()
        }
    }

    override fun setContentViewByBinding() {
        binding = ActivityGarageGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
