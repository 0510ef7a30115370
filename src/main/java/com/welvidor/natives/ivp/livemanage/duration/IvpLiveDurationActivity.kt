/*
 * Shows live-streaming duration totals for the current user over the view model's start and end
 * dates. onCreate inflates the layout, writes a date-range hint, registers an observer on the view
 * model's dates that fills the mobile and PC fields, and then asks for the data to be loaded. The
 * results come back only through that observer, so the fields stay empty until it fires.
 */
package com.welvidor.natives.ivp.livemanage.duration

import app.codegen.post.HiltInjectorActivity
import android.os.Bundle

import androidx.activity.viewModels

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse
import com.welvidor.natives.ivp.databinding.IvpCommonActivityProfileLiveManagerDurationBinding
import dagger.hilt.android.AndroidEntryPoint
import app.liveduration.DurationSetViewModel
import app.liveduration.loadDurationData
import app.account2.ClickRouter
import app.util.fromHtmlCompat
import user.getCurrentUid

@AndroidEntryPoint
class IvpLiveDurationActivity : HiltInjectorActivity(12) {

    private lateinit var binding: IvpCommonActivityProfileLiveManagerDurationBinding

    /**
     * Scoped to this activity by viewModels(), so the same instance lasts across configuration
     * changes.
     */
    private val viewModel: DurationSetViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IvpCommonActivityProfileLiveManagerDurationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(ClickRouter(5,this))
        // When both dates are equal the hint is just that date; otherwise the two dates fill the
        // hint resource. The resulting text is then parsed as HTML.
        binding.tvTimeHint.text = viewModel.run {
            if (startDate == endDate) {
                UiText.DynamicString(startDate)
            } else {
                UiText.StringResource(
                    resId = R.string.imi_profile_live_manager_duration_hint,
                    startDate, endDate
                )
            }
        }.resolveString(this).fromHtmlCompat()

        // Each value is cast to LiveDurationResponse, so any other type throws here. Mobile gets
        // total time, effective time and effective days, while PC gets only total time and
        // effective days.
        viewModel.dates.observe(this) {
            val info = it as LiveDurationResponse
            binding.tvMobileDuration.text = getString(R.string.imi_profile_live_manager_duration_all, info.mAllTimeHour, info.mAllTimeMinute).fromHtmlCompat()
            binding.tvMobileDurationEffective.text = getString(R.string.imi_profile_live_manager_duration_effective_mobile_live, info.mValiedTimeHour, info.mValiedTimeMinute).fromHtmlCompat()
            binding.tvMobileDayEffective.text = getString(R.string.imi_profile_live_manager_duration_effective_days, info.mValidDay).fromHtmlCompat()
            binding.tvPcDuration.text = getString(R.string.imi_profile_live_manager_duration_all, info.pcAllTimeHour, info.pcAllTimeMinute).fromHtmlCompat()
            binding.tvPcDurationEffectiveDays.text = getString(R.string.imi_profile_live_manager_duration_effective_days, info.pcValidDay).fromHtmlCompat()
        }

        // The same startDate and endDate used by the hint are sent, so the totals match the range
        // the hint shows.
        viewModel.loadDurationData(
            userId = getCurrentUid(),
            startTime = viewModel.startDate, endTime = viewModel.endDate
        )
    }


    override fun setContentViewByBinding() {
        binding = IvpCommonActivityProfileLiveManagerDurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
