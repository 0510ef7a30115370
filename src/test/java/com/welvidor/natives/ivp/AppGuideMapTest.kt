package com.welvidor.natives.ivp

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The first-start guide: its dots follow the page, and the last page's button marks the guide
 * seen and opens the main page with the room extras it was given.
 */
@RunWith(RobolectricTestRunner::class)
class AppGuideMapTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theLastPageEntersTheMainPageWithTheRoom() {
        val intent = Intent(AppTestKit.app, AppGuideMapActivity::class.java)
            .putExtra("nextActivity", "main").putExtra("roomId", "10001").putExtra("hostId", 7)
        val guide = Robolectric.buildActivity(AppGuideMapActivity::class.java, intent).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.guide_view_pager)
        val dots = guide.findViewById<ViewGroup>(R.id.dots_group_ll)

        pager.currentItem = 2
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false, false, true), (0 until 3).map { dots.getChildAt(it).isSelected })
        pager.findViewById<android.view.View>(R.id.enter_iv).performClick()

        val next = shadowOf(guide).nextStartedActivity
        assertEquals(IvpMainActivity::class.java.name, next.component!!.className)
        assertEquals("10001", next.getStringExtra("roomId"))
        assertEquals(7, next.getIntExtra("hostId", 0))
        assertTrue(guide.isFinishing)
        assertFalse(guide.getSharedPreferences("FirstGuide", Context.MODE_PRIVATE).getBoolean("showGuide", true))
    }
}
