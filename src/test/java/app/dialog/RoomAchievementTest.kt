package app.dialog

import android.content.Intent
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An achievement reached in a room: the room's message (code 50, type 20) to the user shows the
 * achievement dialog (RoomMessageHandler -> onUserAchieve -> AchievementDialog) with its name.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAchievementTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun anAchievementMessageToTheUserShowsItsDialog() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", room.roomId)
        val screen = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()

        screen.onSocketMessage(JSONObject()
            .put("code", 50).put("type", 20).put("act", 0).put("msg", "")
            .put("fi", 0).put("fn", "").put("ti", me.uid).put("tn", me.nickname)
            .put("roomId", room.roomId).put("achieveIcon", "a.png").put("achieveName", "初露锋芒")
            .toString())

        var dialog: AchievementDialog? = null
        waitFor {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<AchievementDialog>().firstOrNull()
            dialog?.view != null
        }
        assertTrue(dialog!!.requireDialog().isShowing)
        assertEquals("初露锋芒", dialog!!.requireView().findViewById<TextView>(R.id.tv_achieve_dialog_title).text.toString())
    }
}
