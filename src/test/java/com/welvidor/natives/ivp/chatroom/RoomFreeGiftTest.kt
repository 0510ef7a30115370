package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * The free timed gift of a live room opened as the program opens it (ExoLiveRoomActivity with a
 * roomId): entering asks for the free gift's state (2179); unless today's gifts are used up, a round
 * of watching (180 s) claims one free gift (2178, gift 1921) into the user's pack, and the day's last
 * one ends the rounds and hides the progress bar.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFreeGiftTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "110001")
        return Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
    }

    private fun freeGifts(me: ServerState.User) = synchronized(server.state) { me.giftPack[1921] ?: 0 }

    /** Lets [seconds] of the room's time pass, a second at a time, while the server answers. */
    private fun watch(seconds: Int) {
        repeat(seconds) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun aRoundOfWatchingClaimsTheFreeGiftIntoThePack() {
        val me = AppTestKit.signIn(server)
        openRoom()

        watch(200)

        waitFor { freeGifts(me) == 1 }
    }

    @Test
    fun theDaysLastFreeGiftHidesTheProgressBar() {
        val me = AppTestKit.signIn(server)
        server.state.freeGiftDailyLimit = 1
        val room = openRoom()
        val bar = room.findViewById<View>(com.welvidor.natives.ivp.sdk.R.id.pb_freegift)

        watch(200)
        waitFor { bar.visibility == View.GONE }

        assertEquals(1, freeGifts(me))
    }
}
