package teenager

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Teenager mode's night lock (TeenagerModeContentViewModel): with the server's time (2471) inside 22:00
 * to 06:00 the page locks at once; otherwise a countdown to 22:00 starts and locks it when it ends.
 */
@RunWith(RobolectricTestRunner::class)
class TeenagerNightLockTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun locksAtNightOrWhenTheCountdownToTenEnds() {
        val model = AppTestKit.viewModel(TeenagerModeContentViewModel::class.java)
        waitFor { model.locked.value == true || model.timeJob != null }

        // the local server tells this machine's time
        val now = Calendar.getInstance()
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        if (minute in 6 * 60 + 1 until 22 * 60) {
            assertNotEquals(true, model.locked.value)
            ShadowLooper.idleMainLooper(17, TimeUnit.HOURS)
        }
        assertEquals(true, model.locked.value)
    }
}
