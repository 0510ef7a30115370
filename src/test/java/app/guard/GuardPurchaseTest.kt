package app.guard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.live.adapter.HonorBadgeAdapter
import app.ui.HostBadgeFragment
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Guards in the live room: the host's guard badge opens its detail (HostBadgeFragment, new guards
 * over the five of the badge) whose button opens the guard purchase (GuardPayDialog,
 * GuardPayViewModel, GuardPayEvent); too little gold opens the room's recharge dialog, enough buys
 * the months chosen and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class GuardPurchaseTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { ShadowLooper.idleMainLooper(); room.mEnterRoomData != null }
        return room
    }

    private inline fun <reified T> ExoLiveRoomActivity.shown(): List<T> {
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<T>()
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theGuardBadgeShowsNewGuardsAndItsButtonOpensThePurchase() {
        AppTestKit.signIn(server)
        server.state.newUser().guards[server.state.room("10001").hostUid] = System.currentTimeMillis() + 86_400_000L
        val room = openRoom()
        val badges = room.binding.rvHostBadges
        waitFor { ShadowLooper.idleMainLooper(); (badges.adapter as HonorBadgeAdapter).data.any { it.type == 1 } }

        val adapter = badges.adapter as HonorBadgeAdapter
        val position = adapter.data.indexOfFirst { it.type == 1 }
        val row = adapter.createViewHolder(badges, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()
        val detail = room.shown<HostBadgeFragment>().single()
        val contents = detail.requireView().findViewById<RecyclerView>(R.id.item_list)
        val content = contents.adapter!!.let { it.createViewHolder(contents, it.getItemViewType(0)).also { h -> it.bindViewHolder(h, 0) } }
        assertTrue(texts(content.itemView).toString(), "1/5" in texts(content.itemView))

        detail.requireView().findViewById<View>(R.id.action_button).performClick()
        assertEquals(1, room.shown<GuardPayDialog>().size)
        assertEquals(emptyList<HostBadgeFragment>(), room.shown<HostBadgeFragment>())
    }

    @Test
    fun tooLittleGoldOpensTheRechargeDialogAndWithEnoughTheMonthsChosenAreBought() {
        val me = AppTestKit.signIn(server)
        val hostUid = server.state.room("10001").hostUid
        me.balance = 3L * 30 * PRICE_PER_DAY - 1
        val room = openRoom()
        room.showGuardDialogFragment()
        val dialog = room.shown<GuardPayDialog>().single()
        dialog.requireView().findViewById<RadioButton>(R.id.pay_radioButtone2).isChecked = true // 3 months
        val pay = dialog.requireView().findViewById<View>(R.id.bg_view)

        pay.performClick()
        waitFor { ShadowLooper.idleMainLooper(); room.shown<RechargeDialogFragment>().isNotEmpty() }
        assertTrue(dialog.isAdded)
        assertNull(me.guards[hostUid])

        me.balance += 1 // recharged
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100)) // past the button's repeat-tap guard (ButtonUtil reads System.currentTimeMillis)
        Thread.sleep(1100)
        pay.performClick()
        waitFor { ShadowLooper.idleMainLooper(); !dialog.isAdded }
        assertEquals(0L, me.balance)
        assertNotNull(me.guards[hostUid])
    }

    private companion object {
        const val PRICE_PER_DAY = 100L // the local server's guard price
    }
}
