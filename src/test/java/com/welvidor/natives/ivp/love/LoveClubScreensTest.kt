package com.welvidor.natives.ivp.love

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.love.LoveMemberFragment
import app.love.LoveRenewDialog
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankItem
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * A love club member in the room: the host's love button opens the renew dialog (LoveRenewDialog, 2418),
 * whose links open the hosts' love ranking (LoveRankingActivity, 2420) and the club's members by week,
 * month and all time (LoveMemberActivity's LoveMemberFragment pages, RoomLoveRankViewModel, 2419);
 * a ranking row's follow button follows its host.
 */
@RunWith(RobolectricTestRunner::class)
class LoveClubScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    /** [user] paid [love] into [host]'s club at [paidAt] and is a member for 30 more days. */
    private fun join(user: ServerState.User, host: Int, love: Long, paidAt: Long = System.currentTimeMillis()) {
        user.loves.merge(host, love) { a, b -> a + b }
        user.loveEnds[host] = System.currentTimeMillis() + 30 * DAY
        server.state.loveRecords.add(longArrayOf(user.uid.toLong(), host.toLong(), love, paidAt))
    }

    @Test
    fun theLoveButtonOfAMemberOpensTheRenewDialogWhoseLinksOpenTheRankingAndTheMembers() {
        AppTestKit.app.privacySdkInitializer.initSdks() // the router, as the privacy agree starts it
        val me = AppTestKit.signIn(server)
        val host = server.state.room("10001").hostUid
        join(me, host, 1000)
        me.following.add(host)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        val love = room.mLiveHostView.getLoveView()
        waitFor { love.hasOnClickListeners() }

        love.performClick()
        room.supportFragmentManager.executePendingTransactions()
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<LoveRenewDialog>().single()
        waitFor { dialog.member.text.toString() == "团成员1" }
        assertEquals("团排名1", dialog.rank.text.toString())

        val started = shadowOf(AppTestKit.app)
        while (started.nextStartedActivity != null) continue
        dialog.requireView().findViewById<View>(R.id.ll_love_renew_rank).performClick()
        waitFor { started.peekNextStartedActivity() != null }
        val ranking = started.nextStartedActivity
        assertEquals(LoveRankingActivity::class.java.name, ranking.component!!.className)
        assertEquals("10001", ranking.getStringExtra("roomId"))
        dialog.requireView().findViewById<View>(R.id.ll_love_renew_member).performClick()
        waitFor { started.peekNextStartedActivity() != null }
        val members = started.nextStartedActivity
        assertEquals(LoveMemberActivity::class.java.name, members.component!!.className)
        assertEquals("10001", members.getStringExtra("roomId"))
    }

    @Test
    fun theRankingListsTheHostsByTheLoveTheirClubsHoldAndTheRoomsHostsGap() {
        AppTestKit.signIn(server)
        val rooms = server.state.rooms.values.toList()
        val (first, second) = rooms[0].hostUid to rooms[1].hostUid
        join(server.state.newUser(), first, 1000)
        join(server.state.newUser(), second, 2000)
        join(server.state.newUser(), second, 1000)
        val intent = Intent(AppTestKit.app, LoveRankingActivity::class.java).putExtra("roomId", rooms[0].roomId)
        val screen = Robolectric.buildActivity(LoveRankingActivity::class.java, intent).setup().get()
        waitFor { screen.mAdapter.itemCount == 2 }

        assertEquals(listOf(second to 3000, first to 1000), screen.mAdapter.data.map { (it as NetLoveRankItem).emceeId to it.loveNum })
        assertEquals(View.VISIBLE, screen.minePlaceIcon.visibility) // the second place's medal
        assertEquals("距上一名还差2000", screen.mineDiff.text.toString())
        waitFor { screen.findViewById<RecyclerView>(R.id.recycler_love_rank).childCount == 2 } // the rows show
    }

    @Test
    fun aRankingRowsFollowButtonFollowsItsHost() {
        val me = AppTestKit.signIn(server)
        val host = server.state.room("10001").hostUid
        join(me, host, 1000)
        val intent = Intent(AppTestKit.app, LoveRankingActivity::class.java).putExtra("roomId", "10001")
        val screen = Robolectric.buildActivity(LoveRankingActivity::class.java, intent).setup().get()
        val recycler = screen.findViewById<RecyclerView>(R.id.recycler_love_rank)
        waitFor { recycler.childCount == 1 }
        val follow = recycler.getChildAt(0).findViewById<TextView>(R.id.btn_item_love_rank_focus)

        follow.performClick()
        waitFor { host in me.following }
        waitFor { !recycler.getChildAt(0).findViewById<TextView>(R.id.btn_item_love_rank_focus).isEnabled }
    }

    @Test
    fun theMemberTabsCountOnlyTheWeeksLoveOnTheWeekTabAndAllOfItOnTheTotalTab() {
        val me = AppTestKit.signIn(server)
        val host = server.state.room("10001").hostUid
        val early = server.state.newUser()
        join(early, host, 3000, paidAt = System.currentTimeMillis() - 40 * DAY)
        join(me, host, 1000)
        val intent = Intent(AppTestKit.app, LoveMemberActivity::class.java).putExtra("roomId", "10001").putExtra("nickname", "Aurora")
        val screen = Robolectric.buildActivity(LoveMemberActivity::class.java, intent).setup().get()
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<LoveMemberFragment>().size == 3 }
        val pages = screen.supportFragmentManager.fragments.filterIsInstance<LoveMemberFragment>()
            .associateBy { it.requireArguments().getInt("rankType") }
        waitFor { pages.values.all { it.viewModel.members.value != null } }

        fun rows(rankType: Int) = pages.getValue(rankType).loveMemberAdapter.data.map { (it as NetworkLoveBean).nickname to it.loveNum }
        assertEquals(listOf(me.nickname to 1000), rows(0))
        waitFor { pages.getValue(0).requireView().findViewById<RecyclerView>(R.id.recycler_love_member).childCount == 1 }
        assertEquals(listOf(early.nickname to 3000, me.nickname to 1000), rows(2))
        val total = pages.getValue(2).requireView()
        assertEquals("距上一名还差2000", total.findViewById<TextView>(R.id.tv_love_rank_mine_diff).text.toString())
    }

    private companion object {
        const val DAY = 86_400_000L
    }
}
