/*
 * Applies a date picked on the duration setting screen. Index 0 treats it as the end date, clamps
 * it to today and shows it through showDate. Any other index stores it as the start date and
 * writes its formatted text into the begin time view.
 */
package app.liveduration

import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import datepicker.OnDateSelectedListener
import java.util.Date

class DurationDateSelectedListener(
    private val activity: IvpLiveDurationSetActivity,
    private val index: Int
) : OnDateSelectedListener {
    override fun onDateSelected(date: Date) {
        when (index) {
            0 -> {
                // An end date after today is clamped to today
                if (date.time > activity.mToday.time) {
                    activity.mEndDate = activity.mToday
                    activity.showDate(activity.mToday)
                } else {
                    activity.mEndDate = date
                    activity.showDate(date)
                }
            }

            else -> {
                // The start date is neither clamped nor compared with the end date here; that
                // comparison only happens when the range is confirmed in DurationSetClickListener.
                activity.mStartDate = date
                activity.binding.tvBeginTime.text = activity.formatDate(date)
            }
        }
    }
}
