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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.content.Intent
import com.vivo.push.model.UPSNotificationMessage
import com.welvidor.natives.emotion.IvpSplashActivity
import com.welvidor.natives.ivp.push.receiver.ViVoPushMessageReceiverImpl
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A room push's intent opens the declared room screen of the live player in use, with the room's
 * extras; a clicked push that the vivo receiver hands on opens its page, or the app for a pushId.
 */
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

    @Test
    fun aClickedPushOpensItsPageOrTheApp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val receiver = ViVoPushMessageReceiverImpl()
        receiver.onNotificationMessageClicked(context, UPSNotificationMessage(0, """{"roomType":"activity","url":"http://127.0.0.1/act"}"""))
        val page = shadowOf(context).nextStartedActivity
        assertEquals(IvpSplashActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1/act", page.getStringExtra("actUrl"))
        assertEquals("活动推荐", page.getStringExtra("web_title"))

        receiver.onNotificationMessageClicked(context, UPSNotificationMessage(0, """{"pushId":"p1"}"""))
        val app = shadowOf(context).nextStartedActivity
        assertEquals(IvpSplashActivity::class.java.name, app.component!!.className)
        assertTrue(app.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun aLinkClickWithoutALinkOpensNothing() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        ViVoPushMessageReceiverImpl().onNotificationMessageClicked(context, UPSNotificationMessage(3, null))
        assertNull(shadowOf(context).nextStartedActivity)
    }
}
