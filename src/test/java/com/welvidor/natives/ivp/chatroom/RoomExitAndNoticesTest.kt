package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.chatroom2.GodDescentInfo
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * Leaving the live room and the room's own notices: the first exit of the day asks about the
 * floating live window before it leaves, a later one leaves at once; the server's drop notice
 * (type 7) says the room is disconnected; a god descent notice shows for its seconds and is then
 * cleared from the room's queue; a PK's end (code 65, type 12) marks the room's host won or lost.
 */
@RunWith(RobolectricTestRunner::class)
class RoomExitAndNoticesTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        return Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
    }

    @Test
    fun theFirstExitOfTheDayAsksAboutTheLiveWindowAndALaterOneLeavesAtOnce() {
        AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks() // the router that opens the main page on leaving
        // the app reads the machine's clock: the framework's test clock (which starts at time 0) is set to it
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        val room = openRoom()

        room.onClick(room.findViewById(R.id.iv_live_close))
        val hint = ShadowDialog.getLatestDialog() as CustomAlertDialog
        assertEquals("在直播设置中开启小窗播放，退出直播间后可继续观看。",
            hint.findViewById<TextView>(R.id.tv_message).text.toString())
        assertFalse(room.isFinishing)
        hint.findViewById<View>(R.id.btn_positiveButton).performClick()
        assertTrue(room.isFinishing)

        val again = openRoom()
        again.onClick(again.findViewById(R.id.iv_live_close))
        assertTrue(again.isFinishing)
    }

    @Test
    fun theServersDropNoticeSaysTheRoomIsDisconnected() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.onSocketMessage(JSONObject().put("code", 0).put("type", 7).put("act", 0).put("fi", 0).put("msg", "").toString())
        ShadowLooper.idleMainLooper()

        // Other toasts may come first, so this looks for the notice's own text among all shown.
        assertTrue(ShadowToast.showedToast(room.getString(R.string.imi_room_tip_disconnected)))
    }

    private fun godDescent(uid: Int) = JSONObject().put("code", 71).put("type", 1).put("act", 0).put("richLevel", 34)
        .put("roomId", "10002").put("sjId", uid).put("uid", uid).put("second", 1)
        .put("score", 0).put("avatar", "").put("sjName", "神$uid").put("extra", 0).put("msg", "")
        .toString()

    @Test
    fun aGodDescentIsShownForItsSecondsAndThenCleared() {
        AppTestKit.signIn(server)
        val room = openRoom()

        room.onSocketMessage(godDescent(10002))
        waitFor { room.mGodDescentView?.visibility == View.VISIBLE }
        assertEquals(10002, (room.mRoomViewModel.godDescentFlow.value as GodDescentInfo).godUserInfo.uid)

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, room.mGodDescentView!!.visibility)
        assertNull(room.mRoomViewModel.godDescentFlow.value)
    }

    @Test
    fun aPkWonByTheRoomsHostShowsTheWinMark() {
        AppTestKit.signIn(server)
        val room = openRoom()
        waitFor { room.mHostId == 10001 }

        room.onSocketMessage(JSONObject().put("code", 65).put("type", 12).put("winUserId", 10001).put("time", 0)
            .put("otherAvatar", "").put("fansAvatar", "").put("fansName", "").put("msg", "").toString())
        ShadowLooper.idleMainLooper()

        assertEquals(R.drawable.live_pk_ic_win, shadowOf(room.mPkView.binding.ivLivePkResult.drawable).createdFromResId)
    }
}
