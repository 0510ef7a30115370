package gift

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.sdk.R
import gift2.SendGiftBundle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The gift panel's send (GiftViewModel.sendGiftRequest, the gift send request 1006): the gift goes
 * to the host, paid from the sender's coins, and the panel's balance takes the server's new amount.
 * The room's gift button opens the panel on the server's gift list (1090) in pages by category; a
 * tapped gift goes to the host with the send button. A gift the balance can't pay is refused with the
 * low-balance code (10062): the server's reason is toasted and the panel's recharge flag is raised.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPanelSendTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aSentGiftIsPaidAndTheBalanceFollows() {
        val me = AppTestKit.signIn(server)
        me.balance = 500 // the test's own top-up: no pay service pays here
        val room = server.state.rooms.values.first()
        val model = AppTestKit.viewModel(GiftViewModel::class.java)
        model.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)

        model.sendGiftRequest(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1))
        waitFor { server.state.giftRecords.any { it.from == me.uid } }
        val sent = server.state.giftRecords.last { it.from == me.uid }
        assertEquals(listOf(room.hostUid, 3, 2), listOf(sent.to, sent.giftSn, sent.num))
        assertEquals(500 - sent.value, me.balance)
        waitFor { runBlocking { model.balanceState.first() }.gold == me.balance }
    }

    @Test
    fun aGiftTheBalanceCannotPayAsksForARecharge() {
        val me = AppTestKit.signIn(server)
        me.balance = 150
        val room = server.state.rooms.values.first()
        val model = AppTestKit.viewModel(GiftViewModel::class.java)
        model.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)

        model.sendGiftRequest(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1))
        waitFor { model.insufficientFlag.value == true }
        assertEquals("insufficient balance", ShadowToast.getTextOfLatestToast())
        assertEquals(150L, me.balance)
    }

    @Test
    fun theRoomsGiftPanelListsTheServersGiftsAndSendsTheOneTapped() {
        val me = AppTestKit.signIn(server)
        me.balance = 500 // the test's own top-up: no pay service pays here
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }
        room.onClick(room.findViewById(R.id.live_tab_gift))
        waitFor { room.supportFragmentManager.fragments.any { it is GiftPanelFragment && it.view != null } }
        val panel = room.supportFragmentManager.fragments.filterIsInstance<GiftPanelFragment>().single()
        fun hotPage() = panel.childFragmentManager.fragments.filterIsInstance<GiftFragment>()
            .firstOrNull { it.pos == 0 }?.view?.findViewById<RecyclerView>(R.id.rv_gift)
        waitFor { (hotPage()?.childCount ?: 0) > 0 }
        val list = hotPage()!!
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_giftName).text.toString() }
        assertEquals(server.state.gifts.filter { it.category == 1 }.map { it.name }, names)

        list.getChildAt(names.indexOf("Star")).performClick()
        panel.binding.btnSendGift.performClick()

        val room10001 = server.state.rooms.getValue("10001")
        waitFor { server.state.giftRecords.any { it.from == me.uid } }
        val sent = server.state.giftRecords.last { it.from == me.uid }
        assertEquals(listOf(room10001.hostUid, 3, 1), listOf(sent.to, sent.giftSn, sent.num))
    }
}
