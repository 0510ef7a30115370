package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.AnnualFinishDialog
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.json.JSONObject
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
 * one ends the rounds and hides the progress bar. A claim counts up the free gift in the open gift
 * panel's pack (1101). An annual ticket (2383) gives its gift (2384, gift 2713) when its time is up,
 * and the room socket's annual finish (code 69) shows the top three.
 */
@RunWith(RobolectricTestRunner::class)
class RoomFreeGiftTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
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

    @Test
    fun aClaimCountsUpTheFreeGiftInTheOpenGiftPanelsPack() {
        val me = AppTestKit.signIn(server)
        me.giftPack[1921] = 1 // one left from an earlier round
        val room = openRoom()
        waitFor { room.mEnterRoomData != null }
        room.onClick(room.findViewById(com.welvidor.natives.ivp.sdk.R.id.live_tab_gift))
        val store = room.giftViewModel.storeGifts
        waitFor { store.value?.singleOrNull { it.giftId == 1921 }?.storeNum == 1 }
        assertEquals("Free Rose", store.value!!.single { it.giftId == 1921 }.giftName)

        watch(200)

        waitFor { freeGifts(me) == 2 }
        waitFor { store.value!!.single { it.giftId == 1921 }.storeNum == 2 }
    }

    @Test
    fun anAnnualTicketGivesItsGiftWhenItsTimeIsUp() {
        val me = AppTestKit.signIn(server)
        server.state.annualTickets[me.uid] = intArrayOf(1, 0, 20) // one gift to come, in 20 s
        openRoom()

        watch(30)

        waitFor { synchronized(server.state) { me.giftPack[2713] ?: 0 } == 1 }
        assertEquals(listOf(0, 1), server.state.annualTickets[me.uid]!!.take(2))
    }

    @Test
    fun theAnnualFinishNoticeShowsTheTopThree() {
        AppTestKit.signIn(server)
        val room = openRoom()
        waitFor { room.mEnterRoomData != null }
        fun rank(nick: String, num: Int) = JSONObject().put("nickName", nick).put("avatar", "").put("serverId", 1)
            .put("num", num).toString()
        room.onSocketMessage(JSONObject().put("code", 69).put("type", 1).put("act", 0)
            .put("first", rank("Aurora", 30)).put("second", rank("Breeze", 20)).put("third", rank("Coral", 10)).toString())

        waitFor { room.supportFragmentManager.fragments.any { it is AnnualFinishDialog && it.view != null } }
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<AnnualFinishDialog>().single().binding!!
        val shown = listOf(dialog.top1, dialog.top2, dialog.top3).map {
            it.findViewById<TextView>(com.welvidor.natives.ivp.sdk.R.id.nick).text.toString() + " " +
                it.findViewById<TextView>(com.welvidor.natives.ivp.sdk.R.id.ticket_num).text
        }
        assertEquals(listOf("Aurora 30", "Breeze 20", "Coral 10"), shown)
    }
}
