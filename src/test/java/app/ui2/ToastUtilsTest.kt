package app.ui2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app's message toasts: a new text replaces the one on screen, and empty text shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastUtilsTest {
    @Test
    fun showsTextAndIgnoresEmpty() {
        ToastUtils.application = ApplicationProvider.getApplicationContext()
        ToastUtils.showToastText("")
        assertNull(ShadowToast.getLatestToast())

        ToastUtils.showToastText("网络错误")
        ToastUtils.showToastText("余额不足")
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
