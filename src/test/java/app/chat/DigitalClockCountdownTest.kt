package app.chat

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import com.welvidor.natives.ivp.common.util.ClockListener
import com.welvidor.natives.ivp.common.util.CustomDigitalClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The new-noble screen's countdown (CustomDigitalClock, ticked by TaskRunner 14): it shows the time
 * left as hours, minutes and seconds, and one that has run out shows zero and tells its listener once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalClockCountdownTest {

    @Test
    fun showsTimeLeftAndTellsTheEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val running = CustomDigitalClock(activity, null)
        running.setRemainTime((3 * 3600 + 2 * 60 + 5) * 1000L)
        var finished = 0
        val ended = CustomDigitalClock(activity, null)
        ended.setRemainTime(-1)
        ended.setClockListener(ClockListener { finished++ })
        activity.setContentView(LinearLayout(activity).apply {
            addView(running)
            addView(ended)
        })
        ShadowLooper.idleMainLooper()

        assertTrue(running.text.toString(), running.text.toString() in setOf("03:02:05", "03:02:04"))
        assertEquals("00:00:00", ended.text.toString())
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(1, finished)
    }
}
