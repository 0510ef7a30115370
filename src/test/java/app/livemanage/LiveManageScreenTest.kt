package app.livemanage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.liveduration.LiveDurationViewModel
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.livemanage.IvpLiveManagerActivity
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.mine.HostGradeActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerState

/**
 * A host's entries on the mine tab: the host level opens the grade page with the score toward the
 * next level, and live management opens the pages of the host's records for the last seven days:
 * the gifts received (2335), the paid recharges (2336) and the withdrawals (2333).
 */
@RunWith(RobolectricTestRunner::class)
class LiveManageScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A host signed in as the login stores one (isAuthenticated), on the mine tab. */
    private fun hostOnMineTab(host: ServerState.User): IvpMainActivity {
        val login = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository
        val reply = "{\"uid\":${host.uid},\"isAuthenticated\":1}"
        runBlocking { login.saveLoginInfo(Gson().fromJson(reply, NetworkLogin::class.java)) }
        waitFor { login.uid() == host.uid }
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        return Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
    }

    /** Taps the mine tab's entry of this label and returns the screen it starts. */
    private fun tapEntry(main: IvpMainActivity, label: String): Intent {
        val entries = main.findViewById<RecyclerView>(R.id.recycler_mine_other)
        waitFor { (0 until entries.childCount).any { label in texts(entries.getChildAt(it)) } }
        (0 until entries.childCount).map { entries.getChildAt(it) }.first { label in texts(it) }.performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** A call to the server as [sessionId]'s user, as another device of the app would make it. */
    private fun call(acid: Int, sessionId: String, body: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=$acid")
            .header("sessionId", sessionId).post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    @Test
    fun theHostLevelEntryShowsTheScoreTowardTheNextLevel() {
        val host = AppTestKit.signIn(server)
        server.state.openRoom(host, "host's room")
        host.received = 30
        host.level = 2 // one level per tenfold: level 3 is at 100
        val main = hostOnMineTab(host)

        val grade = Robolectric.buildActivity(HostGradeActivity::class.java, tapEntry(main, "主播等级")).setup().get()
        assertEquals("30/100", grade.findViewById<TextView>(R.id.grade_tv_process).text.toString())
        assertEquals(30, grade.findViewById<ProgressBar>(R.id.progress_bar).progress)
    }

    @Test
    fun liveManagementShowsTheHostsGiftsRechargesAndWithdrawals() {
        val host = AppTestKit.signIn(server)
        val room = server.state.openRoom(host, "host's room")
        val fan = server.state.newUser()
        fan.balance = 1000
        call(1006, server.state.openSession(fan), "{\"giftId\":3,\"giftNum\":2,\"receiveUid\":${host.uid},\"roomId\":\"${room.roomId}\"}")
        host.balance = 0
        call(2127, server.state.openSession(host), "{\"money\":\"30\"}")
        server.state.markPaid(server.state.orders.values.single { it.uid == host.uid }.id)
        server.state.withdrawals[host.uid] = mutableListOf(longArrayOf(System.currentTimeMillis(), 5000))
        val main = hostOnMineTab(host)
        val manager = Robolectric.buildActivity(IvpLiveManagerActivity::class.java, tapEntry(main, "直播管理")).setup().get()
        fun open(row: Int): Intent {
            manager.findViewById<View>(row).performClick()
            return shadowOf(manager).nextStartedActivity
        }

        val gifts = Robolectric.buildActivity(IvpGarveVexActivity::class.java, open(R.id.rl_gift)).setup().get()
        waitFor { gifts.pagingAdapter.itemCount > 0 }
        waitFor { gifts.findViewById<RecyclerView>(R.id.gift_list).childCount == 1 } // the row is laid out
        val gift = gifts.pagingAdapter.snapshot().items.single()
        assertEquals(listOf(fan.nickname, "Star", "2", "200"), listOf(gift.nickname, gift.giftName, gift.giftNum, gift.giftAcceptIntegral))

        val charges = Robolectric.buildActivity(IvpChargeRecordActivity::class.java, open(R.id.rl_charge)).setup().get()
        waitFor { charges.pagingAdapter.itemCount > 0 }
        waitFor { charges.findViewById<RecyclerView>(R.id.recharge_list).childCount == 1 }
        val charge = charges.pagingAdapter.snapshot().items.single()
        assertEquals(listOf(host.nickname, 2), listOf(charge.nickname, charge.type))

        val withdraw = Robolectric.buildActivity(IvpWithdrawActivity::class.java, open(R.id.rl_withdraw)).setup().get()
        val records = ViewModelProvider(withdraw)[LiveDurationViewModel::class.java].uiState
        waitFor { records.value.isNotEmpty() }
        assertEquals(listOf(5000), records.value.map { it.amount })
    }
}
