package com.welvidor.natives.ivp.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chatroom.LivePlayerType
import app.config.UserCache
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A room push's intent opens the declared room screen of the live player in use, with the room's extras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest {
    @After
    fun resetPlayer() {
        UserCache.livePlayerType = LivePlayerType.Zego
    }

    @Test
    fun roomIntentOpensTheRoomScreenOfThePlayerInUse() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = Push().getNotificationIntentForChatRoom(context, "100", 1, null, 7)
        assertEquals(ZegoLiveRoomActivity::class.java.name, intent.component!!.className)
        assertEquals("100", intent.getStringExtra("roomId"))
        assertNotNull(context.packageManager.resolveActivity(intent, 0))

        UserCache.livePlayerType = LivePlayerType.Exo
        val exo = Push().getNotificationIntentForChatRoom(context, "100", 1, null, 7)
        assertEquals(ExoLiveRoomActivity::class.java.name, exo.component!!.className)
    }
}
