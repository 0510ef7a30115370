package teenager

import android.os.SystemClock
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.teenager.TeenagerModeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main page's daily teenager-mode hint (TeenagerHintDialog from the home popup queue): it
 * shows on the live tab, notes the day it was shown, and its enter button opens teenager mode and
 * closes the hint.
 */
@RunWith(RobolectricTestRunner::class)
class TeenagerHintTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHintOpensTeenagerModeAndIsNotedForToday() {
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        AppTestKit.signIn(server)
        // the hint's "shown today" check reads the framework's clock (which starts at time 0): set it to the machine's
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.fragments.any { it is TeenagerHintDialog && it.binding != null } }
        val hint = main.supportFragmentManager.fragments.filterIsInstance<TeenagerHintDialog>().single()
        val shownAt = hint.homeDialogManager.sharedPrefs.getLong("teenager_time", 0L)
        assertTrue(System.currentTimeMillis() - shownAt in 0..60_000)
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue

        hint.binding!!.enterTeenagerMode.performClick()
        waitFor { shadowOf(AppTestKit.app).peekNextStartedActivity() != null }
        val opened = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(TeenagerModeActivity::class.java.name, opened.component!!.className)
        assertFalse(opened.getBooleanExtra("teenager_lock", true))
        main.supportFragmentManager.executePendingTransactions()
        assertFalse(main.supportFragmentManager.fragments.contains(hint))
    }
}
