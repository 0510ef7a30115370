/*
 * Shows the user's circle exposure progress and opens award details for the current level.
 * onCreate observes exposedLiveData to fill a percentage bar and the numeric value, and shows each
 * toast the view model posts. Data is requested once at start and again whenever the award
 * background is tapped. The three award buttons look up the latest level in CircleLevelTable and
 * open CircleAwardDetailDialog with the chosen award.
 */
package com.welvidor.natives.ivp.mainpage.mine.circle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.ui2.ToastUtils
import circle.CircleAwardDetailDialog
import circle.CircleLevelTable
import circle.CircleViewModel
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils.setOnClickAction
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCircleInfoBinding

@AndroidEntryPoint
class CircleInfoActivity : Hilt_CircleInfoActivity() {

    /**
     * Assigned only in setContentViewByBinding; onCreate reads it only after super.onCreate
     * returns.
     */
    lateinit var binding: ActivityCircleInfoBinding

    private val viewModel by viewModels<CircleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }

        viewModel.exposedLiveData.observe(this) {
            // Percentage of the current level filled, truncated: 30 exposed of a 120 maximum gives
            // 25.
            binding.circleLevelProgress.progress =
                ((it.exposed.toFloat() / it.currentLevelMaxExposed.toFloat()) * 100).toInt()
            binding.circleCurrentValue.text = "${it.exposed}"
        }
        viewModel.toast.observe(this) {
            ToastUtils.showToast(it)
        }

        viewModel.getCircleExposedInfo()

        binding.circleAwardBg.setOnClickAction {
            viewModel.getCircleExposedInfo()
        }
        binding.circleAwardHighlight.setOnClickAction {
            // Before any value arrives, or when the level has no highlight award, the tap does
            // nothing; the gift and customization handlers follow the same rule.
            val circleAward = CircleLevelTable.get(viewModel.exposedLiveData.value?.currentLevelId)
                ?.highlight ?: return@setOnClickAction
            showAwardDialog(circleAward)
        }
        binding.circleAwardGift.setOnClickAction {
            val circleAward = CircleLevelTable.get(viewModel.exposedLiveData.value?.currentLevelId)
                ?.gift ?: return@setOnClickAction
            showAwardDialog(circleAward)
        }
        binding.circleAwardCustomization.setOnClickAction {
            val circleAward = CircleLevelTable.get(viewModel.exposedLiveData.value?.currentLevelId)
                ?.customization ?: return@setOnClickAction
            showAwardDialog(circleAward)
        }
    }

    fun showAwardDialog(award: CircleLevelAward.Award) {
        CircleAwardDetailDialog().apply {
            // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
            arguments = bundleOf("circle_award" to award)
        }.show(supportFragmentManager, null)
    }

    override fun setContentViewByBinding() {
        binding = ActivityCircleInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CircleInfoActivity::class.java))
        }
    }
}
