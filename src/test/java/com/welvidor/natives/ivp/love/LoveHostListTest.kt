package com.welvidor.natives.ivp.love

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The love host list (LoveHostActivity): the clubs the user joined (2421) as rows (LoveHostAdapter,
 * LoveInfoUtil), the wear button (MultiClickListener) wearing and taking off a club's badge (2422),
 * and the renew button (IndexedClickListener) opening the renew dialog, whose purchase (2417) moves
 * the row's end time (LoveHostCallback), for the months its radio group (layout_guard_love_pay) chose.
 */
@RunWith(RobolectricTestRunner::class)
class LoveHostListTest {
    private val server = AppTestKit.startServer()
    private val me = AppTestKit.signIn(server)
    private val host = server.state.newUser()

    @After
    fun stop() = AppTestKit.stop(server)

    private val day = 86_400_000L
    private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd").format(Date(ms))

    /** Opens the list and waits for its [rows] (0: the handler hides the content; the layout shows the empty hint before the load too). */
    private fun open(rows: Int = 1): LoveHostActivity {
        val activity = Robolectric.buildActivity(LoveHostActivity::class.java).setup().get()
        waitFor { if (rows == 0) activity.contentLayout.visibility == View.GONE else activity.adapter.itemCount == rows }
        return activity
    }

    private fun LoveHostActivity.row(position: Int): View {
        val recycler = findViewById<RecyclerView>(R.id.recycler_love_host)
        return adapter.onCreateViewHolder(recycler, adapter.getItemViewType(position))
            .also { adapter.onBindViewHolder(it, position) }.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun joinClub(endsInDays: Int) {
        me.loves[host.uid] = 1000L
        me.loveEnds[host.uid] = System.currentTimeMillis() + endsInDays * day
    }

    @Test
    fun noClubShowsTheEmptyHint() {
        val activity = open(0)
        assertEquals(View.VISIBLE, activity.emptyRoot.visibility)
        assertEquals(activity.getString(R.string.love_host_empty_hint), activity.emptyDesc.text.toString())
    }

    @Test
    fun theWearButtonWearsAndTakesOffTheClubBadge() {
        joinClub(5)
        val activity = open()
        var row = activity.row(0)
        assertEquals("${host.nickname}'s fans", row.text(R.id.tv_item_love_group_name))
        assertTrue(row.text(R.id.tv_item_love_host_level).startsWith("${host.nickname}'s fans Lv."))
        assertTrue(row.text(R.id.tv_item_host_love_expire).contains(date(me.loveEnds[host.uid]!!)))
        assertEquals("为Ta代言", row.text(R.id.tv_item_love_host_wear))

        row.findViewById<View>(R.id.tv_item_love_host_wear).performClick()
        waitFor { me.loveWorn == host.uid && activity.adapter.itemCount == 1 && activity.row(0).text(R.id.tv_item_love_host_wear) == "取消佩戴" }

        row = activity.row(0)
        row.findViewById<View>(R.id.tv_item_love_host_wear).performClick()
        waitFor { me.loveWorn == 0 && activity.row(0).text(R.id.tv_item_love_host_wear) == "为Ta代言" }
    }

    @Test
    fun renewingPaysAndMovesTheRowsEndTime() {
        joinClub(5)
        me.balance = 5000
        val oldEnd = me.loveEnds[host.uid]!!
        val activity = open()
        activity.row(0).findViewById<View>(R.id.tv_item_love_host_renew).performClick()
        var dialog: DialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.findFragmentByTag("love_renew") as DialogFragment?
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.guard_pay_btn_open).performClick()

        waitFor { me.loveEnds[host.uid]!! > oldEnd && dialog!!.view == null }
        assertEquals(oldEnd + 30 * day, me.loveEnds[host.uid])
        assertEquals(5000L - 1000L, me.balance)
        assertTrue(activity.row(0).text(R.id.tv_item_host_love_expire).contains(date(oldEnd + 30 * day)))
    }

    @Test
    fun theMonthChoiceSetsWhatTheRenewalBuys() {
        joinClub(5)
        me.balance = 5000
        val oldEnd = me.loveEnds[host.uid]!!
        val activity = open()
        activity.row(0).findViewById<View>(R.id.tv_item_love_host_renew).performClick()
        var dialog: DialogFragment? = null
        waitFor {
            dialog = activity.supportFragmentManager.findFragmentByTag("love_renew") as DialogFragment?
            dialog?.view != null
        }
        val view = dialog!!.requireView()
        view.findViewById<RadioButton>(R.id.ivp_room_guard_pay_time_3).performClick()
        assertTrue(view.text(R.id.room_guide_pay_tv_coin).contains("24000"))
        view.findViewById<View>(R.id.guard_pay_btn_open).performClick()

        waitFor { me.loveEnds[host.uid]!! > oldEnd && dialog!!.view == null }
        assertEquals(oldEnd + 3 * 30 * day, me.loveEnds[host.uid])
        assertEquals(5000L - 3 * 1000L, me.balance)
    }
}
