/*
 * Builds the begin or end date picker for the duration setting screen. Index 0 gives the begin
 * picker and any other index gives the end picker. Both span the years from 2010 to the current
 * year, start on today and differ only in their listener. The indices are crossed: the begin
 * picker's listener gets index 1, which stores a start date, and the end picker's listener gets
 * index 0, which stores a clamped end date.
 */
package app.liveduration

import app.ui2.LogHolder
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import datepicker.DatePicker
import java.util.Calendar

class DurationPickerFactory(
    private val activity: IvpLiveDurationSetActivity,
    private val index: Int
) : () -> DatePicker {
    override fun invoke(): DatePicker {
        return when (index) {
            0 -> {
                LogHolder.logger.log()
                val beginPicker = DatePicker(activity)
                // The year is read on each call, so the upper bound follows the device clock.
                val currYear = Calendar.getInstance().get(Calendar.YEAR)
                beginPicker.options.startYear = 2010
                beginPicker.options.endYear = currYear
                beginPicker.setDate(activity.mToday)
                beginPicker.listener = DurationDateSelectedListener(activity, 1)
                // setup runs last, after the options, initial date and listener are set.
                beginPicker.setup()
                beginPicker
            }

            else -> {
                val endPicker = DatePicker(activity)
                val currYear = Calendar.getInstance().get(Calendar.YEAR)
                endPicker.options.startYear = 2010
                endPicker.options.endYear = currYear
                endPicker.setDate(activity.mToday)
                endPicker.listener = DurationDateSelectedListener(activity, 0)
                endPicker.setup()
                endPicker
            }
        }
    }
}
