package app.bratabex

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.gift.RoomGiftViewModel
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftBundle
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's lucky spot: a spot message (code 0, type 4, act 30) shows the spot view, and a tap on
 * it loads the spot list (2410, LoadBrataBexJob) into the lucky spot dialog (BrataBexDialog): the
 * big gifts given so far, numbered, with the next lucky number.
 */
@RunWith(RobolectricTestRunner::class)
class LuckySpotTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aTapOnTheSpotListsTheBigGiftsGiven() {
        val me = AppTestKit.signIn(server)
        val room = server.state.rooms.values.first()
        me.balance = 2000 // the test's own top-up: no pay service pays here
        val gifts = AppTestKit.viewModel(RoomGiftViewModel::class.java)
        gifts.onGiftDialogArgs(GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L))
        waitFor { gifts.storeFlagData.value == true }
        gifts.requestSendGift(SendGiftBundle(3, room.hostUid, 10, 0, false, 1, 0, 1, false))
        waitFor { me.balance == 1000L }
        gifts.requestSendGift(SendGiftBundle(3, room.hostUid, 10, 0, false, 1, 0, 1, false))
        waitFor { me.balance == 0L }

        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", room.roomId)
        val screen = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        screen.onSocketMessage(JSONObject()
            .put("code", 0).put("type", 4).put("act", 30).put("msg", "")
            .put("fn", me.nickname).put("tn", "host").put("ti", room.hostUid).put("giftNum", 10)
            .put("giftSn", "3").put("giftName", "Star").put("area", "0").put("timestamp", "0")
            .put("totalPrice", 1000).put("curNo", 2).put("isLuck", 0).put("roomId", room.roomId)
            .toString())
        screen.binding.spotView.performClick()

        var dialog: BrataBexDialog? = null
        waitFor {
            dialog = screen.supportFragmentManager.findFragmentByTag(BrataBexDialog::class.java.canonicalName) as BrataBexDialog?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        assertEquals("10", view.findViewById<TextView>(R.id.tv_lucky_spot_next_num).text.toString())
        assertEquals("2", view.findViewById<TextView>(R.id.tv_item_lucky_spot_num).text.toString())
        // the earlier big gift is listed; the newest is the one the message announced
        assertEquals(1, view.findViewById<RecyclerView>(R.id.recycler_lucky_spot).adapter!!.itemCount)
    }
}
