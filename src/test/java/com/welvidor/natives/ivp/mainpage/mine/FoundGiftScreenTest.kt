package com.welvidor.natives.ivp.mainpage.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.gift3.MyGiftPack
import app.grade.EntryItem
import app.mine.MineFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The mine tab's backpack entry (14) opens FoundGiftActivity, which lists the gift packs waiting for
 * the user (2315); a pack's get button collects it (2475): its gifts go into the user's gift pack.
 * The main page opens that page itself when it finds packs waiting.
 */
@RunWith(RobolectricTestRunner::class)
class FoundGiftScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun <T> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type)
    }

    @Test
    fun theBackpackEntryListsTheWaitingPacksAndItsGetButtonCollectsOne() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.find(MineFragment::class.java)!!
        waitFor { mine.normalEntryAdapter.data.any { (it as EntryItem).id == 14 } }
        val gift = server.state.gifts.first()
        val held = me.giftPack[gift.sn] ?: 0
        server.state.foundPacks[me.uid] =
            mutableListOf(ServerState.FoundPack(7, "新手礼包", "2027-01-01").apply { gifts[gift.sn] = 3 })

        val entries = mine.normalEntryAdapter
        val position = entries.data.indexOfFirst { (it as EntryItem).id == 14 }
        val holder = entries.createViewHolder(mine.binding!!.recyclerMineOther, entries.getItemViewType(position))
        entries.bindViewHolder(holder, position)
        holder.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(FoundGiftActivity::class.java.name, started.component!!.className)

        val screen = Robolectric.buildActivity(FoundGiftActivity::class.java, started).setup().get()
        val packs = screen.packageAdapter
        waitFor { packs.getData().isNotEmpty() }
        assertEquals(MyGiftPack(7, "新手礼包", 1, "2027-01-01"), packs.getData().single())

        val row = packs.createViewHolder(screen.findViewById<RecyclerView>(R.id.list), packs.getItemViewType(0))
        packs.bindViewHolder(row, 0)
        row.itemView.findViewById<View>(R.id.imi_found_gift_tv_get).performClick()
        // Other toasts may come first, so this waits for the collect's own text.
        waitFor { ShadowToast.showedToast("恭喜你成功领取含${gift.name}x3的礼包奖励，奖励已放入你的库存中！") }
        assertEquals(held + 3, me.giftPack[gift.sn])
        assertTrue(server.state.foundPacks[me.uid]!!.isEmpty())
        waitFor { packs.getData().isEmpty() }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun theMainPageOpensTheWaitingPacksOnceAndGetAllCollectsThem() {
        val me = AppTestKit.signIn(server)
        server.state.foundPacks[me.uid] =
            mutableListOf(ServerState.FoundPack(8, "新手礼包", "").apply { gifts[1] = 5 })
        val held = me.giftPack[1] ?: 0
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup()
        var started: Intent? = null
        waitFor { shadowOf(main.get()).nextStartedActivity?.also { started = it } != null }
        assertEquals(FoundGiftActivity::class.java.name, started!!.component!!.className)

        val screen = Robolectric.buildActivity(FoundGiftActivity::class.java, started).setup().get()
        waitFor { screen.packageAdapter.getData().isNotEmpty() }
        assertEquals(MyGiftPack(8, "新手礼包", 1, ""), screen.packageAdapter.getData().single())
        shadowOf(screen).clickMenuItem(R.id.get_all_pack)
        waitFor { screen.packageAdapter.getData().isEmpty() }
        assertEquals(held + 5, me.giftPack[1])

        // Back on the main page, the same result does not open the page again.
        main.pause().stop().start().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
    }
}
