package gift

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import gift2.SendGiftBundle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The gift panel's send (GiftViewModel.sendGiftRequest, the gift send request 1006): the gift goes
 * to the host, paid from the sender's coins, and the panel's balance takes the server's new amount.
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
}
