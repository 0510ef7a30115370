package app.ui2

import android.app.Activity
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The open activities that the app's tracker (registered by IvpApplication) keeps: the newest is on
 * top, a destroyed one leaves, the WeChat pay page returns to itself by finishing those above it
 * (finishSelfToActivity), and the teenager mode's exit finishes them all (exitApp).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityStackTest {
    class PayPage : Activity()
    class ResultPage : Activity()

    @Before
    fun clear() = ActivityStack.stack.clear()

    @After
    fun stop() {
        ActivityStack.stack.clear()
        AppTestKit.reset()
    }

    @Test
    fun tracksOpenActivitiesAndFinishesDownToOne() {
        val home = Robolectric.buildActivity(Activity::class.java).setup()
        val pay = Robolectric.buildActivity(PayPage::class.java).setup()
        val result = Robolectric.buildActivity(ResultPage::class.java).setup()
        val stack = ActivityStack.getInstance()
        assertEquals(result.get(), stack.getTopActivity())
        assertTrue(stack.isRunning(ResultPage::class.java.name))

        stack.finishSelfToActivity(PayPage::class.java)
        assertTrue(result.get().isFinishing)
        assertFalse(stack.isRunning(ResultPage::class.java.name))
        assertEquals(pay.get(), stack.getTopActivity())
        assertFalse(pay.get().isFinishing)

        result.destroy()
        assertEquals(listOf(home.get(), pay.get()), stack.activities!!.toList())
        stack.exitApp()
        assertTrue(home.get().isFinishing && pay.get().isFinishing)
    }
}
