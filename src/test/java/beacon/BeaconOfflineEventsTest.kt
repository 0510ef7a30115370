package beacon

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics.BeaconEventReporter
import app.reporting.ReportExecutor
import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Beacon analytics before its init: each event is kept in the offline file of the external cache,
 * and the first event after init reports those kept events, with their parameters, and empties it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeaconOfflineEventsTest {
    private fun drain() = ReportExecutor.executor.submit {}.get(5, TimeUnit.SECONDS)

    @Suppress("UNCHECKED_CAST")
    private fun reported(): List<BeaconEvent> =
        BeaconReport::class.java.getDeclaredField("reported").apply { isAccessible = true }
            .get(BeaconReport.getInstance()) as List<BeaconEvent>

    @Test
    fun eventsBeforeInitAreKeptThenReportedOnce() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val reporter = BeaconEventReporter().apply { this.context = context }
        val file = File(context.externalCacheDir, BeaconConstants.EVENT_FILE_NAME)
        val before = reported().size

        reporter.track("enter_room", mapOf("roomId" to "110001", "from" to "home: banner"))
        reporter.track("open_gift", null)
        drain()
        assertEquals(
            listOf("Event code: enter_room", "roomId: 110001", "from: home: banner", "Event code: open_gift"),
            file.readLines(),
        )
        assertEquals(before, reported().size)

        reporter.init("app-key")
        reporter.track("send_gift", mapOf("giftId" to "7"))
        drain()
        assertFalse(file.exists())
        val events = reported().drop(before)
        assertEquals(setOf("send_gift", "enter_room", "open_gift"), events.map { it.code }.toSet())
        assertEquals(3, events.size)
        val enter = events.single { it.code == "enter_room" }
        assertEquals(mapOf("roomId" to "110001", "from" to "home: banner"), enter.params)
        assertEquals("app-key", enter.appKey)
    }
}
