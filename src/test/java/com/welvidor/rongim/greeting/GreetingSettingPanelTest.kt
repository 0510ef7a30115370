package com.welvidor.rongim.greeting

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A screen that inflates a Hilt view gets it injected through the app's own component layer
 * (app.di: the activity component builds the view component): the greeting setting screen's
 * panel container restores the keyboard height saved in the app's preferences.
 */
@RunWith(RobolectricTestRunner::class)
class GreetingSettingPanelTest {
    /** Robolectric makes a new Application for each test in this process: undo what the last one set. */
    @After
    fun resetApp() = AppTestKit.reset()

    @Test
    fun panelTakesTheSavedKeyboardHeight() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("config", Context.MODE_PRIVATE)
            .edit().putInt("keyboard_height", 321).commit()

        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()

        assertEquals(321, activity.binding.panelSwitchContainer.keyboardHeight)
        assertEquals(321, activity.binding.kbPanel.layoutParams.height)
    }
}
