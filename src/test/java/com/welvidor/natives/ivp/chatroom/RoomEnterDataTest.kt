package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import app.config.UserCache
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.message.MHostWelcome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Entering a room (1004): the answer's uid, nickName, richLevel and vip are the viewer's own. The
 * room stores the rich level and VIP as the user's and has the host welcome the viewer by name.
 */
@RunWith(RobolectricTestRunner::class)
class RoomEnterDataTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHostWelcomesTheViewerWhoKeepsTheirVipAndRichLevel() {
        val me = AppTestKit.signIn(server)
        me.vip = 3
        me.richLevel = 5
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()

        waitFor { room.publicMessageAdapter.list.any { it is MHostWelcome } }
        val welcome = room.publicMessageAdapter.list.single { it is MHostWelcome } as MHostWelcome
        assertEquals(listOf(10001, me.uid, me.nickname), listOf(welcome.sender.uid, welcome.receiver.uid, welcome.receiver.nickname))
        assertEquals(listOf(3, 5), listOf(UserCache.currentUser!!.vip, UserCache.currentUser!!.richLevel))
    }
}
