/*
 * Handles the clicks of the duration setting screen. Index 0 opens the begin picker and index 1
 * opens the end picker. Any other index checks the chosen range and, if it is valid, opens
 * IvpLiveDurationActivity with both dates formatted by formatDate.
 */
package app.liveduration

import android.content.Intent
import android.view.View
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity

class DurationSetClickListener(
    private val activity: IvpLiveDurationSetActivity,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> {
                activity.beginPicker.show()
            }

            1 -> {
                activity.endPicker.show()
            }

            else -> {
                // Only a start strictly after the end is rejected, with a toast saying the end
                // time can't be earlier than the start time. Equal dates pass.
                if (activity.mStartDate.time > activity.mEndDate.time) {
                    ToastUtils.showToastText("结束时间不能早于开始时间哦")
                } else {
                    val i = Intent(activity, IvpLiveDurationActivity::class.java)
                    // These extra keys are the same ones DurationSetViewModel reads from its
                    // SavedStateHandle.
                    i.putExtra("startDate", activity.formatDate(activity.mStartDate))
                    i.putExtra("endDate", activity.formatDate(activity.mEndDate))
                    activity.startActivity(i)
                }
            }
        }
    }
}
