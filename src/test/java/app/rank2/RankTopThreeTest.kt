package app.rank2

import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity
import com.welvidor.natives.ivp.mainpage.rank.more.RankMoreActivity
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The main page's rank tab heads each rank with its top three (RankTopThreeAdapter's one row, the
 * ranks of 2370): the fire rank (火力榜, type 1) and the star rank (明星榜, type 2) each show their
 * first place: a tap on the fire rank's first opens that user's profile, on the star rank's first the host's room.
 * The gift rank (RankGiftActivity, type 5) heads with its first giver too; the rank banners' screen
 * (RankMoreActivity) lists each banner; a host banner writes as the Serializable it declares.
 */
@RunWith(RobolectricTestRunner::class)
class RankTopThreeTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun tab(rank: RankContainerFragment, type: Int): RankTabFragment? =
        rank.childFragmentManager.fragments.filterIsInstance<RankTabFragment>().singleOrNull { it.rankType == type }

    /** The first place's nickname in the rank's top-three row, once the row is laid out. */
    private fun first(rank: RankContainerFragment, type: Int): String? =
        tab(rank, type)?.binding?.topThreeList?.getChildAt(0)?.findViewById<TextView>(R.id.top_1_nickname)?.text?.toString()

    @Test
    fun eachRankHeadsWithItsLeaderWhoseTapOpensThem() {
        AppTestKit.signIn(server)
        val giver = server.state.newUser()
        giver.balance = 500 // the test's own top-up: no pay service pays here
        val room = server.state.room("10001")
        val host = server.state.users.getValue(room.hostUid)
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=1006")
            .header("sessionId", server.state.openSession(giver))
            .post("{\"giftId\":3,\"giftNum\":2,\"receiveUid\":${host.uid},\"roomId\":\"${room.roomId}\"}"
                .toRequestBody("application/json".toMediaType())).build()).execute().close()

        AppTestKit.app.privacySdkInitializer.initSdks()
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_rank).performClick()
        ShadowLooper.idleMainLooper()
        val rank = main.supportFragmentManager.fragments.filterIsInstance<RankContainerFragment>().single()
        while (shadowOf(main).nextStartedActivity != null) continue

        // The local server ranks the givers for type 1 and the hosts by gifts received for type 2.
        waitFor { first(rank, 1) == giver.nickname }
        tab(rank, 1)!!.binding!!.topThreeList.getChildAt(0).findViewById<View>(R.id.top_1_layout)
            .also { assertTrue(it.width > 0 && it.height > 0) }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(giver.uid, shadowOf(main).nextStartedActivity.getIntExtra("userId", 0))

        rank.binding.rankPager.currentItem = 1 // 明星榜
        waitFor { first(rank, 2) == host.nickname }
        tab(rank, 2)!!.binding!!.topThreeList.getChildAt(0).findViewById<View>(R.id.top_1_layout).performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(AppTestKit.app).nextStartedActivity ?: shadowOf(main).nextStartedActivity
        assertEquals(room.roomId, opened.getStringExtra("roomId"))
    }

    /** The signed-in user's gift to the host of room 10001, sent as the gift panel sends it (1006). */
    private fun give(giver: stubs.server.ServerState.User) {
        giver.balance = 500 // the test's own top-up: no pay service pays here
        val host = server.state.room("10001").hostUid
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=1006")
            .header("sessionId", server.state.openSession(giver))
            .post("{\"giftId\":3,\"giftNum\":2,\"receiveUid\":$host,\"roomId\":\"10001\"}"
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun theGiftRankHeadsWithItsFirstGiver() {
        val me = AppTestKit.signIn(server)
        give(me)
        val screen = Robolectric.buildActivity(RankGiftActivity::class.java).setup().get()
        fun first() = screen.supportFragmentManager.fragments.filterIsInstance<RankTabFragment>().singleOrNull()?.binding
            ?.topThreeList?.getChildAt(0)?.findViewById<TextView>(R.id.top_1_nickname)?.text?.toString()
        waitFor { first() == me.nickname }
    }

    @Test
    fun theRankMoreScreenListsItsBanners() {
        // the gift rank's banner, and the real-name one for a user not yet verified, as the rank container hands them on
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        while (shadowOf(main).nextStartedActivity != null) continue
        RankMoreActivity.start(main, arrayListOf(NetLiveBanner(4), NetLiveBanner(5)))
        val more = Robolectric.buildActivity(RankMoreActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(2, more.findViewById<RecyclerView>(R.id.rank_more_list).childCount)
    }

    @Test
    fun aHostBannerWritesAsItsSerializableType() {
        // a host banner as the rank page's JSON gives it, its host with a bottom tag and extra info
        val banner = com.google.gson.Gson().fromJson("""{"type":2,"emcee":{"nickName":"a","leftBottomTagTxt":{},"extraInfo":{}}}""", NetLiveBanner::class.java)
        java.io.ObjectOutputStream(java.io.ByteArrayOutputStream()).writeObject(banner)
    }
}
