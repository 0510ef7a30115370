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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The mine tab's backpack entry (14) opens FoundGiftActivity, which lists the gift packs waiting for
 * the user (2315); a pack's get button collects it (2475): its gifts go into the user's gift pack.
 * The main page shows them itself, in CyveNixDialogFragment, when it finds packs waiting: a pack's get
 * button there collects that one (2316), get-all every pack listed (2475).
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

    private lateinit var main: ActivityController<IvpMainActivity>

    /** Signs a user in with one pack waiting (5 of the first gift) and opens the main page; its dialog lists the pack. */
    private fun mainPageDialog(me: ServerState.User): CyveNixDialogFragment {
        server.state.foundPacks[me.uid] =
            mutableListOf(ServerState.FoundPack(8, "新手礼包", "").apply { gifts[server.state.gifts.first().sn] = 5 })
        main = Robolectric.buildActivity(IvpMainActivity::class.java).setup()
        var dialog: CyveNixDialogFragment? = null
        waitFor { (main.get().supportFragmentManager.findFragmentByTag("gift_package") as? CyveNixDialogFragment)?.also { dialog = it }?.adapter?.data?.isNotEmpty() == true }
        assertEquals("新手礼包", dialog!!.adapter.data.single().getpName())
        return dialog!!
    }

    @Test
    fun theMainPageShowsTheWaitingPackAndItsGetButtonCollectsIt() {
        val me = AppTestKit.signIn(server)
        val sn = server.state.gifts.first().sn
        val held = me.giftPack[sn] ?: 0
        val dialog = mainPageDialog(me)
        val row = dialog.adapter.createViewHolder(dialog.requireView().findViewById<RecyclerView>(R.id.gift_list), 0)
        dialog.adapter.bindViewHolder(row, 0)
        row.itemView.findViewById<View>(R.id.imi_found_gift_tv_get).performClick()
        waitFor { dialog.adapter.data.isEmpty() }
        assertEquals(held + 5, me.giftPack[sn])
        assertTrue(server.state.foundPacks[me.uid]!!.isEmpty())
        dialog.dismissNow()
        main.pause().stop().restart().start().resume()
        waitFor { true }
        assertEquals(null, main.get().supportFragmentManager.findFragmentByTag("gift_package"))
    }

    @Test
    fun theDialogsGetAllCollectsEveryPack() {
        val me = AppTestKit.signIn(server)
        val sn = server.state.gifts.first().sn
        val held = me.giftPack[sn] ?: 0
        val dialog = mainPageDialog(me)
        dialog.requireView().findViewById<View>(R.id.btn_get_all).performClick()
        waitFor { dialog.adapter.data.isEmpty() }
        assertEquals(held + 5, me.giftPack[sn])
        assertTrue(ShadowToast.showedToast("礼包已领取到仓库中"))
    }
}
