package com.welvidor.natives.ivp.chatroom.gift

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.chatroom.gift.data.SendGiftBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's gift panel (RoomGiftDialogFragment): a gift sent to the host is paid from the sender's
 * coins and the panel's balance follows; a send the server refuses changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aGiftToTheHostIsPaidFromTheBalance() {
        val me = AppTestKit.signIn(server)
        me.balance = 500 // the test's own top-up: no pay service pays here
        val room = server.state.rooms.values.first()
        val model = AppTestKit.viewModel(RoomGiftViewModel::class.java)
        model.onGiftDialogArgs(GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L))

        waitFor { model.storeFlagData.value == true } // the panel's store and balance, loaded on open

        // As sendGift builds it for two of gift 3 sent once.
        model.requestSendGift(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1, false))
        waitFor { model.giftLoadingData.value == false }
        val sent = server.state.giftRecords.last()
        assertEquals(listOf(me.uid, room.hostUid, 3, 2), listOf(sent.from, sent.to, sent.giftSn, sent.num))
        assertEquals(500 - sent.value, me.balance)
        assertEquals(me.balance, model.getBalanceRepositoryOf().getGold())
    }

    @Test
    fun aSendTheBalanceCannotPayIsRefused() {
        val me = AppTestKit.signIn(server)
        me.balance = 150
        val room = server.state.rooms.values.first()
        val model = AppTestKit.viewModel(RoomGiftViewModel::class.java)
        model.onGiftDialogArgs(GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L))
        waitFor { model.storeFlagData.value == true }

        model.requestSendGift(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1, false))
        waitFor { model.giftLoadingData.value == false }
        assertEquals("insufficient balance", ShadowToast.getTextOfLatestToast())
        assertEquals(true, model.storeUpdatedData.value) // the low-balance answer (10062) refreshes the panel's store
        assertEquals(150L, model.getBalanceRepositoryOf().getGold())
        assertTrue(server.state.giftRecords.isEmpty())
        assertEquals(150L, me.balance)
    }
}
