package com.welvidor.natives.ivp.family

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerState

/**
 * The family's donate screen (IvpFamilyDonateActivity, opened with the family's id as the home
 * page's donate log opens it) loads the family's donation history (2148) from the donations 2147 took
 * and lists it.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyDonateHistoryTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theDonateScreenLoadsTheFamilysDonations() {
        val (me, first) = donateGold()

        val again = Robolectric.buildActivity(IvpFamilyDonateActivity::class.java, first.intent).setup().get()
        val events = ViewModelProvider(again)[FamilyDonateViewModel::class.java].events
        waitFor { events.value is DonateEvent.DonateList }
        val item = (events.value as DonateEvent.DonateList).list.single()
        assertEquals(listOf<Any>(me.nickname, 1811, 5), listOf<Any>(item.userNickname, item.giftSn, item.giftNum))
        // The list's row 0 is its pull-to-refresh header.
        val list = again.binding.donateHistoryLv
        waitFor { list.adapter.count == 3 }
        val row = list.adapter.getView(1, null, list)
        assertEquals("${me.nickname} 捐赠了金币×5，家族贡献+0", row.findViewById<TextView>(R.id.history_item_textview).text.toString())
        assertEquals(item.addTime, row.findViewById<TextView>(R.id.history_item_time_tv).text.toString())
    }

    @Test
    fun aGoldDonationShowsTheGoldSuccessDialog() {
        val activity = donateGold().second
        val card = ShadowDialog.getLatestDialog().findViewById<View>(R.id.donate_ok_btn).parent as View
        val gold = activity.getDrawable(R.drawable.ivp_common_family_donate_gold_dlg_bg)!!
        assertEquals(gold.constantState, card.background.constantState)
    }

    /** A family member with 5 gold in the pack taps the donate screen's gold button, until its dialog shows. */
    private fun donateGold(): Pair<ServerState.User, IvpFamilyDonateActivity> {
        val me = AppTestKit.signIn(server)
        server.state.families[1]!!.members.add(me.uid)
        me.familyId = 1
        me.giftPack[1811] = 5
        val intent = Intent(AppTestKit.app, IvpFamilyDonateActivity::class.java).putExtra("familyId", 1)
        val activity = Robolectric.buildActivity(IvpFamilyDonateActivity::class.java, intent).setup().get()
        activity.binding.donateGoldBtn.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        return me to activity
    }
}
