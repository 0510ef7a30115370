package com.welvidor.natives.ivp.chatroom.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.IjkLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment
import com.welvidor.natives.ivp.common.widget.LiveUserDialogFragment
import com.welvidor.natives.ivp.sdk.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Worship from the room's user card (2185 worship, 2403): a host worshipped today shows the card's
 * worship button; it opens the worship dialog with today's worships of the host and the caller's
 * worships left, and worshipping pays the caller shells.
 */
@RunWith(RobolectricTestRunner::class)
class WorshipTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private inline fun <reified T : Fragment> RoomLayoutInitActivity.shown(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun aWorshippedHostsCardOpensTheWorshipThatPaysShells() {
        val me = AppTestKit.signIn(server)
        val host = server.state.room("10001")!!.hostUid
        val fan = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2403")
            .header("sessionId", server.state.openSession(fan))
            .post("{\"worshipUid\":$host,\"roomId\":\"10001\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val intent = Intent(AppTestKit.app, IjkLiveRoomActivity::class.java).putExtra("roomId", "10001")
            .putExtra("live_info", RoomLiveInfo(true, false, "", "", true))
        val room = Robolectric.buildActivity(IjkLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mHostId > 0 }

        // The avatar does nothing until the host view has its presenter, and the room throttles taps
        // on it process-wide, so the tap is repeated until the card is there.
        waitFor {
            room.findViewById<View>(R.id.iv_live_host_avatar).performClick()
            room.supportFragmentManager.fragments.any { it is LiveUserDialogFragment }
        }
        val card = room.shown<LiveUserDialogFragment>()
        val button = card.requireView().findViewById<View>(R.id.worship_layout)
        waitFor { button.isVisible }
        button.performClick()
        val worship = room.shown<WorshipDialogFragment>().requireView()
        assertEquals("今日已接受1人的膜拜\n剩余膜拜次数：3", worship.findViewById<TextView>(R.id.tv_worship_time).text.toString())

        val shells = me.conch
        worship.findViewById<View>(R.id.btn_worship).performClick()
        waitFor { ShadowToast.showedToast("膜拜成功，获得10贝壳！") }
        assertTrue(me.conch == shells + 10)
    }
}
