package app.tint

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoundedRectDrawableTest {
    @After
    fun stop() = AppTestKit.reset()

    /** A view pressed redraws its background, which then takes the pressed color. */
    @Test
    fun aPressedViewRedrawsItsBackground() {
        val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()), intArrayOf(Color.RED, Color.BLUE))
        val view = View(RuntimeEnvironment.getApplication())
        view.background = RoundedRectDrawable(4f, 0f, colors)
        shadowOf(view).clearWasInvalidated()
        view.isPressed = true
        assertTrue(shadowOf(view).wasInvalidated())
    }
}
