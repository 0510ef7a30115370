/*
 * Lets the user choose a begin day and an end day for a duration calculation. onCreate sets both
 * to today and shows them. Click handlers indexed 0, 1 and 2 serve the begin row, the end row and
 * the calculate button. The pickers are built on first use by DurationPickerFactory.
 */
package com.welvidor.natives.ivp.livemanage.duration

import android.os.Bundle

import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.IvpCommonActivityProfileLiveManagerDurationSetBinding
import app.liveduration.DurationPickerFactory
import app.liveduration.DurationSetClickListener
import app.account2.ClickRouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IvpLiveDurationSetActivity : BaseActivity() {

    lateinit var binding: IvpCommonActivityProfileLiveManagerDurationSetBinding

    /**
     * Index 0 builds the begin picker and 1 the end picker, each created on first access.
     */
    val beginPicker by lazy(DurationPickerFactory(this, 0))
    val endPicker by lazy(DurationPickerFactory(this, 1))

    /**
     * Formats as four-digit year, month and day joined by hyphens, using the device locale.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

    lateinit var mToday: Date
    lateinit var mStartDate: Date
    lateinit var mEndDate: Date

    fun formatDate(date: Date) : String {
        return dateFormat.format(date)
    }
    /**
     * Updates only the end-time label; the begin label is set directly.
     */
    fun showDate(date: Date) {
        binding.tvEndTime.text = formatDate(date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(ClickRouter(6,this))

        // mToday, mStartDate and mEndDate all hold the same Date object, so changing it in place
        // changes all three; assign a new Date instead.
        mStartDate = Date().also { mToday = it }

        // Both bounds start out as the same object as mToday.
        mStartDate = mToday
        mEndDate = mToday

        binding.tvBeginTime.text = formatDate(mToday)
        showDate(mToday)

        // These listeners may read the lateinit dates, so those must be assigned before any click
        // is possible.
        IvpCommonUtils.setOnClickAction(binding.rlBegin, DurationSetClickListener(this, 0))
        IvpCommonUtils.setOnClickAction(binding.rlEnd, DurationSetClickListener(this, 1))
        IvpCommonUtils.setOnClickAction(binding.btnCalculate, DurationSetClickListener(this, 2))

    }


    override fun setContentViewByBinding() {
        binding = IvpCommonActivityProfileLiveManagerDurationSetBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
