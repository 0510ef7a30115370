package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.solsatix.RoomViewModel
import app.ui2.CommonUtils
import com.lzf.easyfloat.EasyFloat
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The floating live window (WindowLiveView): with the live settings' window switch on, leaving a
 * live room floats its stream; a tap on the window closes it and enters that room again.
 */
@RunWith(RobolectricTestRunner::class)
class RoomLiveWindowTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        EasyFloat.dismiss("window_live", true)
        AppTestKit.stop(server)
    }

    @Test
    fun leavingALiveRoomFloatsItsStreamAndATapOnItEntersTheRoomAgain() {
        AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks() // the router that the window's tap enters the room through
        server.state.room("10001").live = true
        AppTestKit.viewModel(RoomViewModel::class.java).roomSettingManager.setWindowLive(true) // the settings' switch
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
            .putExtra("live_info", RoomLiveInfo(isLive = true, playUrl = "rtmp://127.0.0.1/live/10001"))
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }

        room.onClick(room.findViewById(R.id.iv_live_close))
        val window = EasyFloat.getFloatView("window_live")!!
        assertTrue(room.isFinishing)
        assertEquals("10001", CommonUtils.chatService!!.roomId)

        window.findViewById<View>(R.id.window_live).performClick()
        assertNull(EasyFloat.getFloatView("window_live"))
        assertNull(CommonUtils.chatService)
        val started = generateSequence { shadowOf(AppTestKit.app).nextStartedActivity }.toList()
        // the room screen of the player in use (NavUtil.enterRoom's route), for the window's room
        assertEquals(listOf("10001"), started.mapNotNull { it.getStringExtra("roomId") })
    }
}
