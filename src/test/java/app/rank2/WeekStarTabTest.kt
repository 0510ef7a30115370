package app.rank2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.rank.weekstar.RankWeekStarListFragment
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarDetailDialogFragment
import gift.GiftViewModel
import gift2.SendGiftBundle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The main page's rank tab, week star page (RankTabFragment of type 4, the week star calls 2468):
 * this week's list (RankWeekStarListFragment, on screen below the tabs) shows each gift given this week with the host who
 * received most of it, and the gift's icon opens its detail (WeekStarDetailDialogFragment) with
 * the hosts who received it.
 */
@RunWith(RobolectricTestRunner::class)
class WeekStarTabTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.row(position: Int): View = adapter!!.let {
        it.createViewHolder(this, it.getItemViewType(position)).also { h -> it.bindViewHolder(h, position) }.itemView
    }

    @Test
    fun thisWeeksGiftShowsItsHostAndOpensItsDetail() {
        val me = AppTestKit.signIn(server)
        me.balance = 500 // the test's own top-up: no pay service pays here
        val room = server.state.room("10001")
        val hostName = server.state.users.getValue(room.hostUid).nickname
        val gifts = AppTestKit.viewModel(GiftViewModel::class.java)
        gifts.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)
        gifts.sendGiftRequest(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1))
        waitFor { server.state.giftRecords.any { it.from == me.uid } }

        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_rank).performClick()
        ShadowLooper.idleMainLooper()
        val rank = main.supportFragmentManager.fragments.filterIsInstance<RankContainerFragment>().single()
        rank.binding.rankPager.currentItem = 2 // 周星榜
        waitFor { rank.childFragmentManager.fragments.any { it is RankTabFragment && it.rankType == 4 } }
        val weekStar = rank.childFragmentManager.fragments.filterIsInstance<RankTabFragment>().single { it.rankType == 4 }
        // It opens on this week (本周), the second page.
        waitFor { weekStar.childFragmentManager.findFragmentByTag("f1")?.view != null }
        val thisWeek = weekStar.childFragmentManager.findFragmentByTag("f1") as RankWeekStarListFragment
        val list = thisWeek.mBinding.rankList
        waitFor { list.childCount == 1 }
        assertTrue(weekStar.binding!!.rankTypePager.height > 0)
        // The page on screen is this week's, not last week's under the selected 本周 tab.
        val shown = (weekStar.binding!!.rankTypePager.getChildAt(0) as RecyclerView).findChildViewUnder(0f, 0f)
        assertTrue(shown?.findViewById<View>(R.id.rank_list) === list)
        val row = list.row(0)
        assertTrue(texts(row).toString(), hostName in texts(row))

        row.findViewById<View>(R.id.gift_icon).performClick()
        ShadowLooper.idleMainLooper()
        val detail = thisWeek.childFragmentManager.fragments.filterIsInstance<WeekStarDetailDialogFragment>().single()
        val hosts = detail.requireView().findViewById<RecyclerView>(R.id.rank_list)
        val hostRow = texts(hosts.row(0))
        assertTrue(hostRow.toString(), hostName in hostRow && "2" in hostRow.joinToString(" "))
    }
}
