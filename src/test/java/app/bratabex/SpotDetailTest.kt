package app.bratabex

import android.content.Intent
import android.view.View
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
 * A tap on the room's lucky spot when the spot list can't be loaded (LoadBrataBexJob's fallback)
 * shows the announced spot alone (SpotDetailFragment): who gave whom which gift, worth how much;
 * its rule icon opens the spot rules (SpotRuleFragment).
 */
@RunWith(RobolectricTestRunner::class)
class SpotDetailTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        // the test stops the server itself; what AppTestKit.stop does besides
        System.clearProperty("ivp.server.url")
        runCatching { server.stop() }
        AppTestKit.reset()
    }

    @Test
    fun aSpotTappedWhileTheListCannotLoadShowsTheSpotAlone() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", room.roomId)
        val screen = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        screen.onSocketMessage(JSONObject()
            .put("code", 0).put("type", 4).put("act", 30).put("msg", "")
            .put("fn", me.nickname).put("tn", "host").put("ti", room.hostUid).put("giftNum", 10)
            .put("giftSn", "3").put("giftName", "Star").put("area", "0").put("timestamp", "0")
            .put("totalPrice", 1000).put("curNo", 2).put("isLuck", 0).put("roomId", room.roomId)
            .toString())
        server.stop()
        screen.binding.spotView.performClick()

        var detail: SpotDetailFragment? = null
        waitFor {
            detail = screen.supportFragmentManager.fragments.filterIsInstance<SpotDetailFragment>().firstOrNull()
            detail?.view != null
        }
        val view = detail!!.requireView()
        assertEquals(me.nickname, view.findViewById<TextView>(R.id.sender_nickname).text.toString())
        assertEquals("host", view.findViewById<TextView>(R.id.receiver_nickname).text.toString())
        val gift = view.findViewById<TextView>(R.id.gift_detail).text.toString()
        assertTrue(gift, " 1000 " in gift && " 10 " in gift && "Star" in gift)

        view.findViewById<View>(R.id.rule).performClick()
        waitFor { detail!!.childFragmentManager.fragments.filterIsInstance<SpotRuleFragment>().firstOrNull()?.view != null }
    }
}
