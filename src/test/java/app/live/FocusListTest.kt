package app.live

import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedUIModel
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.live.adapter.LivePersonalizedAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The live home's follow tab (FocusListFragment, 2341): the live hosts the user follows, one
 * full-row card each, spaced alike on both sides by PersonalizedGridItemDecoration; reselecting
 * the tab loads the list again from its first page.
 */
@RunWith(RobolectricTestRunner::class)
class FocusListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theFollowTabListsTheFollowedLiveHosts() {
        val me = AppTestKit.signIn(server)
        server.state.rooms.values.filter { it.live }.forEach { me.following.add(it.hostUid) }

        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.vp_home).currentItem = 2
        waitFor { main.findViewById<RecyclerView>(R.id.focus_list)?.childCount == 2 }

        val list = main.findViewById<RecyclerView>(R.id.focus_list)
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Aurora", "Breeze"), cards.map { it.findViewById<TextView>(R.id.tv_item_host_nickname).text.toString() })
        val spacing = (8 * main.resources.displayMetrics.density).toInt()
        val layout = list.layoutManager!!
        for (card in cards) {
            assertEquals(listOf(spacing, spacing, spacing), listOf(layout.getLeftDecorationWidth(card), layout.getRightDecorationWidth(card), layout.getBottomDecorationHeight(card)))
        }
    }

    @Test
    fun listsTheFollowedHostsAndReloadsOnReselect() {
        val me = AppTestKit.signIn(server)
        val host = server.state.users.getValue(server.state.rooms.values.first().hostUid)
        me.following.add(host.uid)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_home)
        tabs.getTabAt(2)!!.select()
        waitFor { main.findViewById<RecyclerView>(R.id.focus_list)?.adapter?.itemCount == 1 }
        val rows = main.findViewById<RecyclerView>(R.id.focus_list).adapter as LivePersonalizedAdapter
        assertEquals(host.nickname, (rows.getData().single() as LivePersonalizedUIModel.Normal).item.nickname)

        me.following.add(server.state.rooms.values.elementAt(1).hostUid)
        tabs.getTabAt(2)!!.select()
        waitFor { rows.itemCount >= 2 }
        repeat(20) { waitFor { true }; Thread.sleep(5) }
        assertEquals(2, rows.itemCount)
    }

    @Test
    fun loadMoreStopsTheSpinnerOnceThePageIsBack() {
        val me = AppTestKit.signIn(server)
        me.following.add(server.state.rooms.values.first().hostUid)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_home).getTabAt(2)!!.select()
        waitFor { main.findViewById<RecyclerView>(R.id.focus_list)?.adapter?.itemCount == 1 }

        // A swipe up past the trigger distance asks for the next page.
        val refresh = main.findViewById<RecyclerView>(R.id.focus_list).parent as SmartRefreshLayout
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 1000f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(refresh.isLoading)
        waitFor { !refresh.isLoading }
    }
}
