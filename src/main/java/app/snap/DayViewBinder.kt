/*
 * Styles one calendar day cell. The first bind wraps dayView in a ViewContainer and later binds
 * reuse it. Each bind then sets the cell's TextView colours and background from two checks:
 * whether the day belongs to the shown month, and whether the host SignInActivity lists the date
 * as selected. dayView must be assigned before the first bind.
 */
package app.snap

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import app.sensitive.DelegateWrapper
import com.kizitonwose.calendar.view.ViewContainer
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity

class DayViewBinder(val calendar: CalendarContext) {
    lateinit var dayView: View

    private var viewContainer: ViewContainer? = null

    private var day: Any? = null

    fun bind(data: Any?) {
        // day is stored before the type check, so it keeps even data that is then rejected.
        this.day = data
        (viewContainer ?: ViewContainer(dayView).also {
            viewContainer = it
        }).run {
            // Any data that is not a CalendarDay throws IllegalArgumentException.
            if (data !is CalendarDay) {
                throw IllegalArgumentException("Invalid day type: $data")
            }
            data.date.run {
                dayView.tag = hashCode()
                // These casts throw ClassCastException unless calendar.host is a DelegateWrapper
                // whose target is a SignInActivity.
                val activity = (calendar.host as DelegateWrapper).target as SignInActivity
                val tv = view as TextView

                val isMonthDate: Boolean = data.position == DayPosition.MonthDate
                tv.text = dayOfMonth.toString()
                if (isMonthDate) {
                    if (activity.selectedDates.contains(this)) {
                        tv.setTextColor(Color.parseColor("#9C3E71"))
                        tv.setBackgroundResource(R.drawable.sign_in_month_day_selected_bg)
                    } else {
                        tv.setTextColor(Color.BLACK)
                        tv.background = null
                    }
                } else {
                    // Days outside the shown month are greyed with no background, even if they are
                    // in selectedDates.
                    tv.setTextColor(Color.parseColor("#E4E4E4"))
                    tv.background = null
                }
            }
        }
    }
}
