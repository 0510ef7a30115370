package com.welvidor.natives.ivp.teenager

import android.app.Activity
import android.app.Application
import androidx.media3.ui.PlayerView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The teenager-mode list's live item opens the looping player page on the item's URL, and the
 * mode's exit event naming the page closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeenagerModeLiveActivityTest {

    @Test
    fun playsTheItemUrlAndClosesOnTheExitEvent() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "http://127.0.0.1:1/live.mp4"
        TeenagerModeLiveActivity.start(list, url)
        val intent = shadowOf(list).nextStartedActivity

        val activity = Robolectric.buildActivity(TeenagerModeLiveActivity::class.java, intent).setup().get()
        val player = activity.findViewById<PlayerView>(R.id.videoView)!!.player!!
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertFalse(activity.isFinishing)

        EventBus.getDefault().post(ExitActivityEvent(TeenagerModeMainActivity::class.java))
        assertFalse(activity.isFinishing)
        EventBus.getDefault().post(ExitActivityEvent(TeenagerModeLiveActivity::class.java))
        assertTrue(activity.isFinishing)
    }
}
