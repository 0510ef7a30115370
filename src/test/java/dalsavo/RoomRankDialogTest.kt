package dalsavo

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.lazy2.LoadState
import calravio.AudienceFragment
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import gift.GiftViewModel
import gift2.SendGiftBundle
import app.guard.GuardianListFragment
import app.love.LoveRankFragment
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room's rank entry opens the rank dialog (LiveRankFragment) on its guardian page
 * (GuardianListFragment, 2110); its love tab shows the host's love club members
 * (LoveRankFragment, RoomLoveRankViewModel, 2419), the first three as the top places; its fire tab ranks the
 * users by the gifts they gave the host (LiveFansFragment, 2466); its audience tab lists the room's viewers
 * (AudienceFragment, mobile/userlist/ROOMID/...).
 */
@RunWith(RobolectricTestRunner::class)
class RoomRankDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRankDialog(): LiveRankFragment {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { ShadowLooper.idleMainLooper(); room.mEnterRoomData != null }
        // The entry ignores a tap within a second of the last on it (IvpCommonUtils.isDuplicateClick, process-wide
        // and on the real clock): an earlier test's tap may still hold it, so tap until one goes through.
        waitFor {
            room.binding.rankEntry.performClick()
            room.supportFragmentManager.executePendingTransactions()
            room.supportFragmentManager.fragments.any { it is LiveRankFragment }
        }
        return room.supportFragmentManager.fragments.filterIsInstance<LiveRankFragment>().single()
    }

    private inline fun <reified T> LiveRankFragment.page(): T {
        waitFor { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun theRankEntryOpensTheGuardianPageListingTheHostsGuards() {
        AppTestKit.signIn(server)
        val guard = server.state.newUser()
        guard.guards[server.state.room("10001").hostUid] = System.currentTimeMillis() + 86_400_000L
        val guardians = openRankDialog().page<GuardianListFragment>()
        waitFor { guardians.mAdapter.itemCount == 1 }
        assertEquals(guard.nickname, (guardians.mAdapter.data.single() as GuardianBean).nickname)
    }

    @Test
    fun theLoveTabShowsTheClubsMembersInTheTopPlaces() {
        val me = AppTestKit.signIn(server)
        val host = server.state.room("10001").hostUid
        val fan = server.state.newUser()
        for ((user, love) in listOf(me to 1000L, fan to 3000L)) {
            user.loves[host] = love
            user.loveEnds[host] = System.currentTimeMillis() + 86_400_000L
        }
        val dialog = openRankDialog()
        dialog.requireView().findViewById<View>(R.id.tv_live_rank_tab_love).performClick()
        val love = dialog.page<LoveRankFragment>()
        waitFor { love.getViewModel().members.value != null }

        val top = listOf(R.id.rank_first, R.id.rank_second, R.id.rank_third)
            .map { love.requireView().findViewById<View>(it).findViewById<TextView>(R.id.nickname).text.toString() }
        assertEquals(listOf(fan.nickname, me.nickname, "虚位以待"), top)
    }

    @Test
    fun theFireTabRanksTheUsersByTheGiftsTheyGaveTheHost() {
        val me = AppTestKit.signIn(server)
        me.balance = 500 // the test's own top-up: no pay service pays here
        val room = server.state.room("10001")
        val gifts = AppTestKit.viewModel(GiftViewModel::class.java)
        gifts.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)
        gifts.sendGiftRequest(SendGiftBundle(3, room.hostUid, 2, 0, false, 1, 0, 1))
        waitFor { server.state.giftRecords.any { it.from == me.uid } }

        val dialog = openRankDialog()
        dialog.requireView().findViewById<View>(R.id.rank_tab_fire).performClick()
        val fans = dialog.page<LiveFansFragment>()
        waitFor { fans.childFragmentManager.fragments.any { it is DalsaVoFragment && it.view != null } }
        val day = fans.childFragmentManager.fragments.filterIsInstance<DalsaVoFragment>().first()
        val top = listOf(R.id.rank_first, R.id.rank_second)
            .map { day.requireView().findViewById<View>(it).findViewById<TextView>(R.id.nickname).text.toString() }
        assertEquals(listOf(me.nickname, "虚位以待"), top)
    }

    @Test
    fun theFireTabShowsTheHostsDayPlaceBetweenElevenAndTwenty() {
        val me = AppTestKit.signIn(server)
        me.balance = 5000 // the test's own top-up: no pay service pays here
        val room = server.state.room("10001")
        val gifts = AppTestKit.viewModel(GiftViewModel::class.java)
        gifts.giftDialogBundle = GiftDialogBundle(me.uid, room.roomId, room.hostUid, "host", false, "", false, 0,
            emptyList(), null, "", "", emptyList(), 0L)
        // Ten others receive more than the host today, so the host's day place is 11.
        for ((uid, num) in List(10) { server.state.newUser().uid to 2 } + (room.hostUid to 1)) {
            gifts.sendGiftRequest(SendGiftBundle(3, uid, num, 0, false, 1, 0, 1))
            waitFor { server.state.giftRecords.any { it.to == uid } }
        }

        val dialog = openRankDialog()
        dialog.requireView().findViewById<View>(R.id.rank_tab_fire).performClick()
        val fans = dialog.page<LiveFansFragment>()
        waitFor { ShadowLooper.idleMainLooper(); fans.binding.honorShowDesc.text.isNotEmpty() }
        assertEquals("日榜第11名，继续加油！", fans.binding.honorShowDesc.text.toString())
    }

    @Test
    fun theAudienceTabListsTheRoomsViewers() {
        val me = AppTestKit.signIn(server)
        val viewer = server.state.newUser()
        server.state.room("10001").viewers.add(viewer.uid)
        val dialog = openRankDialog()
        dialog.requireView().findViewById<View>(R.id.tv_live_rank_tab_audience).performClick()
        val audience = dialog.page<AudienceFragment>()
        waitFor { audience.audienceAdapter.data?.size == 2 }
        assertEquals(setOf(me.nickname, viewer.nickname),
            audience.audienceAdapter.data!!.map { (it as CalraVioBean).nickname }.toSet())
        assertEquals(LoadState.FINISHED, audience.audienceViewModel.state.value)
        // Loading more ends, here on the empty second page, and stops the list's loading.
        audience.onLoadMore(null)
        waitFor { audience.audienceViewModel.state.value == LoadState.COMPLETE }
    }
}
