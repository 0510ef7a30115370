package com.welvidor.natives.ivp.mainpage.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvidor.natives.emotion.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The main page's bottom bar: a click on another tab selects it, a click on the shown tab is a
 * reselect (the live tab then reloads), and the message tab shows the unread count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainNavBarTest {
    private val context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun clickOnAnotherTabSelectsItAndOnTheShownTabReselects() {
        val bar = MainNavBar(context)
        val selected = mutableListOf<Int>()
        val reselected = mutableListOf<Int>()
        bar.onTabSelected = { selected += it }
        bar.onTabReselected = { reselected += it }

        val rank = bar.findViewById<IvpTabItem>(R.id.tab_rank)
        rank.performClick()
        rank.performClick()
        bar.findViewById<IvpTabItem>(R.id.tab_live).performClick()
        bar.findViewById<IvpTabItem>(R.id.tab_live).performClick()

        assertEquals(listOf(1, 0), selected)
        assertEquals(listOf(1, 0), reselected)
    }

    @Test
    fun messageTabShowsTheUnreadCountCappedAt99UntilItIsZero() {
        val bar = MainNavBar(context)
        val badge = bar.findViewById<IvpTabItem>(R.id.tab_message).findViewById<TextView>(R.id.tab_tv_count)

        bar.setUnreadCount(120)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("99", badge.text.toString())

        bar.setUnreadCount(0)
        assertEquals(View.GONE, badge.visibility)
    }
}
