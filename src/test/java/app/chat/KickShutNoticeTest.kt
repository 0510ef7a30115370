package app.chat

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.KickShutView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The room's kick-out / mute notice (KickShutView): it shows one notice at a time, plays its icon
 * once and then hides (TaskRunner 2), after which the next notice shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KickShutNoticeTest {

    @Test
    fun oneNoticeAtATimeHiddenAfterItsAnimation() {
        val view = KickShutView(ApplicationProvider.getApplicationContext(), null)
        val text = view.findViewById<TextView>(R.id.tv_skill)

        view.showAction(1, "主播", "游客")
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(text.text.toString(), text.text.contains("重重地踹出了房间"))
        view.showAction(2, "主播", "游客")
        assertTrue(text.text.contains("重重地踹出了房间"))

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, view.visibility)
        assertFalse(view.showing)

        view.showAction(2, "主播", "游客")
        assertTrue(text.text.toString(), text.text.contains("5分钟内无法发言"))
    }
}
