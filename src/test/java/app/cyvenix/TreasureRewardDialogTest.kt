package app.cyvenix

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.sdk.R
import gift.GiftFragment
import gift.GiftPanelFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerState

/**
 * A treasure box in the gift panel's pack (1101 treasureList), sent as the panel sends a pack item,
 * is opened (2190); the room shows what it gave in its TreasureRewardDialog, and its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TreasureRewardDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun anOpenedTreasureShowsItsGiftsInTheRoom() {
        val me = AppTestKit.signIn(server)
        val box = ServerState.FoundPack(7, "Lucky Box", "").apply { gifts[3] = 2 }
        server.state.treasures[me.uid] = mutableListOf(box)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }
        room.onClick(room.findViewById(R.id.live_tab_gift))
        waitFor { room.supportFragmentManager.fragments.any { it is GiftPanelFragment && it.view != null } }
        val panel = room.supportFragmentManager.fragments.filterIsInstance<GiftPanelFragment>().single()
        fun pageOfBox() = panel.giftPagerAdapter?.items?.indexOfFirst { (_, page) ->
            page.any { (it as? GiftInfo)?.giftName == "Lucky Box" }
        } ?: -1
        waitFor { pageOfBox() >= 0 }
        val pos = pageOfBox()
        panel.binding.vpGift.setCurrentItem(pos, false)
        fun rows() = panel.childFragmentManager.fragments.filterIsInstance<GiftFragment>()
            .firstOrNull { it.pos == pos }?.view?.findViewById<RecyclerView>(R.id.rv_gift)
        waitFor { (rows()?.childCount ?: 0) > 0 }
        val list = rows()!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_giftName).text.toString() == "Lucky Box" }.performClick()
        panel.binding.btnSendGift.performClick()

        waitFor { room.supportFragmentManager.fragments.any { it is TreasureRewardDialog && it.view != null } }
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<TreasureRewardDialog>().single()
        assertEquals(listOf(listOf(3, 2)), dialog.giftList.map { listOf(it.id, it.num) })
        assertEquals(2, synchronized(server.state) { me.giftPack[3] })
        assertEquals(emptyList<ServerState.FoundPack>(), server.state.treasures[me.uid])
        waitFor { dialog.binding!!.giftList.adapter?.itemCount == 1 }

        dialog.binding!!.okButton.performClick()
        waitFor { !dialog.isAdded }
    }
}
