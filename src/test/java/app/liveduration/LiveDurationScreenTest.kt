package app.liveduration

import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's live time: the duration page's calculate button opens the result page for the chosen
 * days, which asks the server (2334) and shows the mobile and PC live time recorded in that range.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDurationScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun todaysRecordedLiveTimeIsShown() {
        val host = AppTestKit.signIn(server)
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val minute = 60_000L
        // mobile from 23:30 yesterday to 1:00 and 10:00 to 10:20 today; PC 0:10 to 2:15 today
        server.state.liveSessions[host.uid] = mutableListOf(
            longArrayOf(today - 30 * minute, today + 60 * minute, 0),
            longArrayOf(today + 600 * minute, today + 620 * minute, 0),
            longArrayOf(today + 10 * minute, today + 135 * minute, 1),
        )
        val set = Robolectric.buildActivity(IvpLiveDurationSetActivity::class.java).setup().get()
        set.binding.btnCalculate.performClick()
        val intent = shadowOf(set).nextStartedActivity
        assertEquals(IvpLiveDurationActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(IvpLiveDurationActivity::class.java, intent).setup().get()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()
        waitFor { text(R.id.tv_pc_duration) != "总时长：0小时0分钟" } // the layout's text until the answer
        assertEquals("总时长：1小时20分钟", text(R.id.tv_mobile_duration))
        assertEquals("手机直播有效时长：1小时20分钟", text(R.id.tv_mobile_duration_effective))
        assertEquals("有效天数：1天", text(R.id.tv_mobile_day_effective))
        assertEquals("总时长：2小时5分钟", text(R.id.tv_pc_duration))
        assertEquals("有效天数：1天", text(R.id.tv_pc_duration_effective_days))
    }
}
