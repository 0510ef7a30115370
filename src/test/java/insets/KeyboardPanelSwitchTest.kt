package insets

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.di.AppTestKit
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The input panel switch (PanelSwitchContainer on the greeting setting screen): the keyboard's
 * height over the navigation bar goes to the panel area and pads the input above the keyboard;
 * the emoji button swaps the keyboard for the emoji panel once the keyboard is down, and a tap on
 * the input brings the keyboard back in the panel's place. The keyboard's height is saved for the
 * next screen's panel.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardPanelSwitchTest {
    @After
    fun resetApp() = AppTestKit.reset()

    private fun keyboard(visible: Boolean) = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, if (visible) 848 else 0))
        .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 48))
        .setVisible(WindowInsetsCompat.Type.ime(), visible)
        .build()

    @Test
    fun keyboardHeightGoesToThePanelAndTheEmojiPanelTakesItsPlace() {
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val container = activity.binding.panelSwitchContainer
        val panel = activity.binding.kbPanel
        val input = activity.binding.inputContainer

        ViewCompat.dispatchApplyWindowInsets(container, keyboard(true))
        assertTrue(container.isKeyboardVisible())
        assertEquals(800, panel.layoutParams.height)
        assertEquals(800, input.paddingBottom)
        assertEquals(View.GONE, panel.visibility)

        activity.binding.inputView.getEmotionIconView().performClick()
        assertEquals(View.GONE, panel.visibility)
        ViewCompat.dispatchApplyWindowInsets(container, keyboard(false))
        assertFalse(container.isKeyboardVisible())
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(View.VISIBLE, activity.binding.emotionView.visibility)

        // a tap on the input while the panel is open brings the keyboard back in its place
        val edit = activity.binding.inputView.getEdit()
        val imm = activity.getSystemService(InputMethodManager::class.java)
        imm.hideSoftInputFromWindow(edit.windowToken, 0) // the keyboard is down
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(shadowOf(imm).isSoftInputVisible)
        ViewCompat.dispatchApplyWindowInsets(container, keyboard(true))
        assertTrue(container.isKeyboardVisible())
        assertEquals(View.GONE, panel.visibility)

        ViewCompat.dispatchApplyWindowInsets(container, keyboard(false))
        assertFalse(container.isKeyboardVisible())
        assertEquals(0, input.paddingBottom)

        // the keyboard's height is kept: the next screen's panel has it before any keyboard shows
        val next = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        assertEquals(800, next.binding.kbPanel.layoutParams.height)
        assertEquals(800, next.binding.panelSwitchContainer.keyboardHeight)
    }
}
