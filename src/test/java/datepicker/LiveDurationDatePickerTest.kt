package datepicker

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The live-duration page's date rows: each opens a date dialog limited to 2010 up to this year,
 * and the confirmed date becomes the row's date and text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDurationDatePickerTest {
    private fun pick(year: Int, month: Int, day: Int): DatePickerDialog {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(year, month, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun confirmedDatesReachTheRows() {
        val activity = Robolectric.buildActivity(IvpLiveDurationSetActivity::class.java).setup().get()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        ShadowLooper.idleMainLooper()
        assertTrue(activity.binding.rlBegin.height > 0 && activity.binding.rlEnd.height > 0) // rows a finger can tap

        activity.binding.rlBegin.performClick()
        val begin = pick(2015, Calendar.MARCH, 4)
        assertEquals("2015-03-04", activity.binding.tvBeginTime.text.toString())
        assertEquals("2015-03-04", format.format(activity.mStartDate))
        val min = Calendar.getInstance().apply { timeInMillis = begin.datePicker.minDate }
        val max = Calendar.getInstance().apply { timeInMillis = begin.datePicker.maxDate }
        assertEquals(2010, min.get(Calendar.YEAR))
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), max.get(Calendar.YEAR))

        activity.binding.rlEnd.performClick()
        pick(2016, Calendar.JULY, 20)
        assertEquals("2016-07-20", activity.binding.tvEndTime.text.toString())
        assertEquals("2016-07-20", format.format(activity.mEndDate))
    }
}
