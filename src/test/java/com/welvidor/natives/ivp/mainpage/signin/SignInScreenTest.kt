package com.welvidor.natives.ivp.mainpage.signin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The daily sign-in screen as the mine tab's sign-in button opens it: it shows the server's state
 * for today, and its "签到" signs today in (2493 cmd 2), paying the day's prize, after which the
 * button shows "已签到".
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun signingInTodayPaysTheDaysPrizeAndMarksTheDaySigned() {
        val me = AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.sign_in)
        waitFor { button.text.toString() == "签到" }
        // The week's days with their prizes
        waitFor { activity.findViewById<RecyclerView>(R.id.sign_in_list).childCount > 0 }

        button.performClick()
        waitFor { button.text.toString() == "已签到" }
        assertFalse(button.isEnabled)
        val prizes = intArrayOf(10, 20, 30, 40, 50, 60, 100)
        assertEquals(prizes[java.time.LocalDate.now().dayOfWeek.value - 1].toLong(), me.balance)
    }
}
