package com.welvidor.natives.ivp.mainpage.signin

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The daily sign-in screen as the mine tab's sign-in button opens it: it shows the server's state
 * for today and the month's calendar, and its "签到" signs today in (2493 cmd 2), paying the day's
 * prize, after which the button shows "已签到" and the calendar marks today. Below, the daily
 * missions (2371), a done one claimed (2372); its guide shows the sign-in rules.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The calendar's cell of [date] (the day binder tags a cell with its date's hash). */
    private fun day(activity: SignInActivity, date: LocalDate): TextView? =
        views(activity.findViewById(R.id.calendar_view)).filterIsInstance<TextView>()
            .firstOrNull { it.tag == date.hashCode() && it.text.toString() == date.dayOfMonth.toString() }

    @Test
    fun signingInTodayPaysTheDaysPrizeAndMarksTheDaySigned() {
        val me = AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.sign_in)
        waitFor { button.text.toString() == "签到" }
        // The week's days with their prizes, and the month with today not yet marked
        waitFor { activity.findViewById<RecyclerView>(R.id.sign_in_list).childCount > 0 }
        waitFor { day(activity, LocalDate.now()) != null }
        assertNull(day(activity, LocalDate.now())!!.background)

        button.performClick()
        waitFor { button.text.toString() == "已签到" }
        assertFalse(button.isEnabled)
        val prizes = intArrayOf(10, 20, 30, 40, 50, 60, 100)
        assertEquals(prizes[java.time.LocalDate.now().dayOfWeek.value - 1].toLong(), me.balance)
        waitFor { day(activity, LocalDate.now())?.background != null }
        assertEquals(Color.parseColor("#9C3E71"), day(activity, LocalDate.now())!!.currentTextColor)
    }

    @Test
    fun theDailyMissionsAreListedAndADoneOneIsClaimed() {
        val me = AppTestKit.signIn(server)
        me.following.add(server.state.rooms.values.first().hostUid)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mission_list)
        fun obtain(name: String) = views(list).firstOrNull { it.findViewById<TextView>(R.id.mission_name)?.text?.toString() == name }
            ?.findViewById<TextView>(R.id.obtain)
        waitFor { obtain("关注主播") != null }
        assertEquals("去完成0/1", obtain("送出礼物")!!.text.toString())
        assertEquals("领取1/1", obtain("关注主播")!!.text.toString())

        obtain("关注主播")!!.performClick()
        waitFor { obtain("关注主播")?.text?.toString() == "已领取" }
        assertEquals(10L, me.balance)
    }

    @Test
    fun theGuideShowsTheSignInRules() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.guide).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title)
        assertNotNull(title)
        assertEquals("签到说明", title.text.toString())
    }
}
