package app.family

import android.view.View
import android.content.Intent
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.mine.MineFragment
import com.welvidor.ivp.core.api.model.NetFamilyRankItem
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.family.IvpFamilyHomeActivity
import com.welvidor.natives.ivp.family.IvpFamilyRankListActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import app.grade.EntryItem
import gift.GiftViewModel
import gift2.SendGiftBundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerState

/**
 * The mine tab's family entry, for a user in no family, opens the family ranks
 * (IvpFamilyRankListActivity, the family rank call 2140): its popular list's day page ranks the
 * families by the gift value their members received; the family home's consumption rank opens on the
 * gifts its members gave.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRankListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun <T> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type)
    }

    /** The signed-in user gives the room's host a gift through the gift panel's view model: the value given. */
    private fun give(me: ServerState.User, room: ServerState.Room): Long {
        me.balance = 500 // the test's own top-up: no pay service pays here
        val gifts = AppTestKit.viewModel(GiftViewModel::class.java)
        gifts.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)
        gifts.sendGiftRequest(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1))
        waitFor { server.state.giftRecords.any { it.from == me.uid } }
        return server.state.giftRecords.single { it.from == me.uid }.value
    }

    @Test
    fun theFamilyEntryRanksTheFamiliesByTheGiftsTheirMembersReceived() {
        val me = AppTestKit.signIn(server)
        val room = server.state.room("10001")
        val family = server.state.families.values.single { room.hostUid in it.members }
        val given = give(me, room)

        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.find(MineFragment::class.java)!!
        waitFor { mine.mineInfo != null && mine.normalEntryAdapter.data.any { (it as EntryItem).id == 9 } }
        val entries = mine.normalEntryAdapter
        val position = entries.data.indexOfFirst { (it as EntryItem).id == 9 }
        val list = mine.binding!!.recyclerMineOther
        val holder = entries.createViewHolder(list, entries.getItemViewType(position))
        entries.bindViewHolder(holder, position)
        holder.itemView.performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(IvpFamilyRankListActivity::class.java.name, started.component!!.className)
        val ranks = Robolectric.buildActivity(IvpFamilyRankListActivity::class.java, started).setup().get()
        val pager = ranks.findViewById<ViewPager>(R.id.family_rank_pager)
        waitFor { pager.childCount > 0 && pager.getChildAt(0) is ListView }
        val day = (pager.getChildAt(0) as ListView).adapter.getItem(0) as NetFamilyRankItem
        assertEquals(listOf(family.name, given.toInt()), listOf(day.familyName, day.score))
        // The day, week and month tabs above the pages have room to be tapped
        assertTrue(ranks.findViewById<View>(R.id.family_rank_tablayout).height > 0)
    }

    @Test
    fun theFamilyHomesConsumptionRankOpensOnTheGiftsItsMembersGave() {
        val me = AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        family.members.add(me.uid)
        me.familyId = family.id
        val given = give(me, server.state.rooms.values.first { it.hostUid !in family.members })

        val intent = Intent(AppTestKit.app, IvpFamilyHomeActivity::class.java).putExtra("familyId", family.id)
        val home = Robolectric.buildActivity(IvpFamilyHomeActivity::class.java, intent).setup().get()
        waitFor { home.myFamily != null }
        while (shadowOf(home).nextStartedActivity != null) continue
        home.findViewById<View>(R.id.consume_rank_layout).performClick()
        val ranks = Robolectric.buildActivity(IvpFamilyRankListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val pager = ranks.findViewById<ViewPager>(R.id.family_rank_pager)
        waitFor { pager.childCount > 0 && pager.getChildAt(0) is ListView }
        // its members gave, the received gifts went to another family's host: the popular day would rank it at 0
        val day = (pager.getChildAt(0) as ListView).adapter.getItem(0) as NetFamilyRankItem
        assertEquals(listOf(family.name, given.toInt()), listOf(day.familyName, day.score))
        val filter = shadowOf(ranks).optionsMenu.findItem(R.id.menu_spinner_filter).actionView as android.widget.TextView
        assertEquals(listOf(ranks.getString(R.string.imi_family_prefix) + ranks.getString(R.string.imi_family_consumey_rank),
            ranks.getString(R.string.imi_family_consumey_rank)), listOf(ranks.supportActionBar!!.title.toString(), filter.text.toString()))
    }
}
