package com.welvidor.natives.ivp.mainpage.mall

import android.os.Looper
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mall (the mine tab's mall entry): one titled tab per mall item, the first page the invisible card (2453 its price, 2454 buys one); back closes it. */
@RunWith(RobolectricTestRunner::class)
class MallActivityTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theMallShowsATabPerItemAndBackClosesIt() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(MallActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("隐身卡", "靓号赠送"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.pager).adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.fragments.any { it is InvisibleCardFragment })

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theInvisibleCardPageSellsTheCardAtTheServersPrice() {
        val me = AppTestKit.signIn(server)
        me.balance = 1_000_000
        val activity = Robolectric.buildActivity(MallActivity::class.java).setup().get()
        val buy = activity.findViewById<TextView>(R.id.buy)
        // 2453: the price and days of a card the user may buy
        AppTestKit.waitFor { buy.text.endsWith("立即购买") }

        buy.performClick()
        // 2454: paid from the balance, the button shows when the card ends
        AppTestKit.waitFor { buy.text.startsWith("到期时间：") }
        assertFalse(buy.isEnabled)
        assertTrue(me.balance < 1_000_000)
    }

    @Test
    fun theGoodNumberTabListsTheNumberRulesAndCopiesTheServiceQq() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(MallActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.first { it is GoodNumberFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.good_number_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals(5, list.childCount)
        assertEquals("AAAAA", list.getChildAt(3).findViewById<TextView>(R.id.format).text.toString())

        page.requireView().findViewById<TextView>(R.id.copy_qq).performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(activity.getString(R.string.service_qq), clip.getItemAt(0).text.toString())
    }
}
