package com.welvidor.natives.ivp.chatroom.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.IjkLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.seal.SealDialogFragment
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The host's user card in a viewer's room (IjkLiveRoomActivity as NavUtil.enterRoom opens it): its seal
 * entry opens the seal dialog on the host, with the dialog's view model from Hilt's factory; its mute
 * entry asks the server (2425), which lets only the room's host mute, so a viewer gets its refusal.
 */
@RunWith(RobolectricTestRunner::class)
class RoomUserCardActionsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openHostCard(): Pair<IjkLiveRoomActivity, View> {
        val intent = Intent(AppTestKit.app, IjkLiveRoomActivity::class.java).putExtra("roomId", "10001")
            .putExtra("live_info", RoomLiveInfo(true, false, "", "", true))
        val room = Robolectric.buildActivity(IjkLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mHostId > 0 }
        // The avatar does nothing until the host view has its presenter, and the room throttles taps
        // on it process-wide, so the tap is repeated until the card is there.
        waitFor {
            room.findViewById<View>(R.id.iv_live_host_avatar).performClick()
            room.supportFragmentManager.fragments.any { it is LiveUserDialogFragment && it.view != null }
        }
        val card = room.supportFragmentManager.fragments.first { it is LiveUserDialogFragment }.requireView()
        waitFor { card.findViewById<TextView>(R.id.tv_live_user_nick).text.toString() == "Aurora" }
        return room to card
    }

    @Test
    fun theCardsSealEntryOpensTheSealDialogOnTheHost() {
        AppTestKit.signIn(server)
        val (room, card) = openHostCard()

        card.findViewById<View>(R.id.tv_live_user_seal).performClick()
        waitFor { room.supportFragmentManager.fragments.any { it is SealDialogFragment && it.view != null } }
        val seal = room.supportFragmentManager.fragments.first { it is SealDialogFragment }.requireView()
        assertTrue(seal.findViewById<TextView>(R.id.nickname).text.contains("Aurora"))
        assertEquals("（400 金豆）", seal.findViewById<TextView>(R.id.cost).text.toString())
    }

    @Test
    fun aViewerMayNotMuteTheHost() {
        AppTestKit.signIn(server)
        val (_, card) = openHostCard()

        card.findViewById<View>(R.id.tv_live_user_shut).performClick()
        waitFor { ShadowToast.showedToast("only the host may mute in this room") }
        assertTrue(server.state.roomMutes.isEmpty())
    }
}
