package com.welvidor.natives.ivp.mainpage.found

import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.rongim.greeting.GreetingSettingActivity
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The discover page (FoundFragment, FoundViewModel; no tab shows it, so it is hosted in a Hilt
 * screen): its sign-in strip loads the week (2493 cmd 1) and its 签到 signs today in (cmd 2) and
 * pays the day's prize; its entries open their screens (search, the gift packs).
 */
@RunWith(RobolectricTestRunner::class)
class FoundPageTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theSignInStripSignsTodayInAndTheEntriesOpenTheirScreens() {
        val me = AppTestKit.signIn(server)
        val before = me.balance
        val host = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val found = FoundFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, found).commitNow()
        val strip = found.requireView().findViewById<View>(R.id.sign_in_view)
        val button = strip.findViewById<TextView>(R.id.sign_in)
        AppTestKit.waitFor { button.text == "签到" }
        assertEquals(View.VISIBLE, strip.visibility)

        button.performClick()
        AppTestKit.waitFor { button.text == "已签到" }
        assertEquals(before + intArrayOf(10, 20, 30, 40, 50, 60, 100)[LocalDate.now().dayOfWeek.value - 1], me.balance)

        found.requireView().findViewById<View>(R.id.find_module_item_search).performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        found.requireView().findViewById<View>(R.id.find_module_item_gift).performClick()
        assertEquals(FoundGiftActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun theFishingEntryTappedBeforeItsTokenArrivesOpensNothing() {
        AppTestKit.signIn(server)
        val host = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val found = FoundFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, found).commitNow()

        found.requireView().findViewById<View>(R.id.find_module_item_game_buyu).performClick()
        assertEquals(null, shadowOf(host).nextStartedActivity)
    }
}
