package com.welvidor.natives.ivp.common.widget

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The family search field (a ClearEditText): once focused and holding text it shows its clear
 * button at the end, and tapping that button empties the field and hides the button again.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFieldClearTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theClearButtonShowsWithTextAndEmptiesTheField() {
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(IvpFamilySearchActivity::class.java).setup().get()
        val field = screen.findViewById<ClearEditText>(R.id.et_search_content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(field.isFocused)
        assertNull(field.compoundDrawablesRelative[2])

        field.setText("星光家族")
        val clear = field.compoundDrawablesRelative[2]
        assertNotNull(clear)
        val now = SystemClock.uptimeMillis()
        val x = (field.width - field.paddingEnd - clear!!.bounds.width() / 2).toFloat()
        val y = field.height / 2f
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))

        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawablesRelative[2])
    }
}
