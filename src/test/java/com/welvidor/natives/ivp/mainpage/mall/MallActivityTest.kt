package com.welvidor.natives.ivp.mainpage.mall

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import com.google.android.material.tabs.TabLayout
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mall (the mine tab's mall entry): one titled tab per mall item, the first page the invisible card; back closes it. */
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
}
