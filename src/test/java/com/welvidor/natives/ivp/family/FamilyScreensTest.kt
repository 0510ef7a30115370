package com.welvidor.natives.ivp.family

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * From the family home (IvpFamilyHomeActivity): its header opens the family's detail
 * (IvpFamilyDetailInfoActivity, 2145) and its menu's mall opens the family mall
 * (IvpFamilyMallActivity, FamilyMallViewModel, 2149), which the server stocks with no goods; its donate
 * log opens the donations (IvpFamilyDonateActivity, FamilyDonateViewModel, 2147), which hand the
 * member's pack items to the family. The detail's exit menu shows its popup (FamilyPopupWindow), whose item
 * opens the exit confirmation, whose OK leaves the family (2146).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openHome(): IvpFamilyHomeActivity {
        val intent = Intent(AppTestKit.app, IvpFamilyHomeActivity::class.java).putExtra("familyId", 1)
        val home = Robolectric.buildActivity(IvpFamilyHomeActivity::class.java, intent).setup().get()
        waitFor { ShadowLooper.idleMainLooper(); home.myFamily != null }
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue
        while (shadowOf(home).nextStartedActivity != null) continue
        return home
    }

    private fun IvpFamilyHomeActivity.opened(): Intent =
        shadowOf(this).nextStartedActivity ?: shadowOf(this).nextStartedActivityForResult.intent

    @Test
    fun theHeaderOpensTheDetailWithTheFamilysOwnerAndMembers() {
        val me = AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        family.members.add(me.uid)
        me.familyId = 1
        val home = openHome()
        val header = home.findViewById<android.view.View>(R.id.family_header_layout)
        assertTrue(header.height > 0)
        header.performClick()
        val detail = Robolectric.buildActivity(IvpFamilyDetailInfoActivity::class.java, home.opened()).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.family_home_name).text.toString() == family.name }
        assertTrue(detail.findViewById<android.view.View>(R.id.toolbar).height > 0) // its back and exit items

        val owner = server.state.users.getValue(family.ownerUid)
        assertEquals(owner.nickname, (detail.findViewById<ViewGroup>(R.id.master_vg).getChildAt(1) as TextView).text.toString())
        assertEquals(family.members.size, detail.adapter.count)
    }

    @Test
    fun aProfilesFamilyRowOpensTheFamilyHome() {
        AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        val intent = Intent(AppTestKit.app, com.welvidor.natives.ivp.profile.ProfileActivity::class.java).putExtra("userId", family.ownerUid)
        val profile = Robolectric.buildActivity(com.welvidor.natives.ivp.profile.ProfileActivity::class.java, intent).setup().get()
        val list = { profile.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.family_list) }
        waitFor { list()?.childCount == 1 }
        list().getChildAt(0).performClick()
        val home = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(listOf(IvpFamilyHomeActivity::class.java.name, 1), listOf(home.component!!.className, home.getIntExtra("familyId", 0)))
    }

    @Test
    fun theMallOpensWithTheFamilysLevelAndNoGoods() {
        val me = AppTestKit.signIn(server)
        server.state.families[1]!!.members.add(me.uid)
        me.familyId = 1
        val home = openHome()
        shadowOf(home).clickMenuItem(R.id.family_home_mall)
        val mall = Robolectric.buildActivity(IvpFamilyMallActivity::class.java, home.opened()).setup().get()
        waitFor { mall.viewModel.events.value != null }

        val info = (mall.viewModel.events.value as FamilyMallEvent.GoodsInfo).info
        assertEquals(listOf(1, 0), listOf(info.familyLevel, info.goods.size))
        assertEquals(0, mall.binding.donateGoodsListView.adapter.count)
    }

    @Test
    fun aDonationWithoutTheItemsSaysSoAndWithThemHandsThemToTheFamily() {
        val me = AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        family.members.add(me.uid)
        me.familyId = 1
        val home = openHome()
        home.findViewById<android.view.View>(R.id.donate_log_layout).performClick()
        val donate = Robolectric.buildActivity(IvpFamilyDonateActivity::class.java, home.opened()).setup().get()

        donate.binding.donateGoldBtn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == donate.getString(R.string.imi_donate_empty_goods) }
        assertEquals(null, ShadowDialog.getLatestDialog())

        me.giftPack[1811] = 5
        donate.binding.donateGoldBtn.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals(0, me.giftPack[1811])
        assertEquals(me.nickname + " donated 5 of item 1811", family.log.last())
    }

    @Test
    fun theDetailsExitMenuShowsItsPopupWhoseItemOpensTheExitConfirmation() {
        val me = AppTestKit.signIn(server)
        server.state.families[1]!!.members.add(me.uid)
        me.familyId = 1
        val home = openHome()
        home.findViewById<android.view.View>(R.id.family_header_layout).performClick()
        val detail = Robolectric.buildActivity(IvpFamilyDetailInfoActivity::class.java, home.opened()).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.family_home_name).text.toString() == "Harbor Lights" }
        waitFor { detail.findViewById<android.view.View>(R.id.exit_family) != null }

        shadowOf(detail).clickMenuItem(R.id.exit_family)
        val popup = shadowOf(AppTestKit.app).latestPopupWindow
        assertEquals(detail.getString(R.string.imi_exit_family), (popup.contentView as TextView).text.toString())
        popup.contentView.performClick()
        assertEquals(false, popup.isShowing)
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(app.ui2.CommonUtils.fromHtml(detail.getString(R.string.imi_exit_family_dlg_msg)).toString(),
            confirm.findViewById<TextView>(R.id.dialog_msg_tv).text.toString())
    }

    @Test
    fun theExitConfirmationsOkLeavesTheFamily() {
        val me = AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        family.members.add(me.uid)
        me.familyId = 1
        val home = openHome()
        home.findViewById<android.view.View>(R.id.family_header_layout).performClick()
        val detail = Robolectric.buildActivity(IvpFamilyDetailInfoActivity::class.java, home.opened()).setup().get()
        waitFor { detail.findViewById<TextView>(R.id.family_home_name).text.toString() == family.name }

        // the popup anchors on the menu item's action-bar view, which exists once the bar has laid out its menu
        waitFor { detail.findViewById<android.view.View>(R.id.exit_family) != null }
        shadowOf(detail).clickMenuItem(R.id.exit_family)
        shadowOf(AppTestKit.app).latestPopupWindow.contentView.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.family_ok_btn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.imi_exit_family_success) }
        assertEquals(listOf(false, 0), listOf(me.uid in family.members, me.familyId))
        assertEquals(true, shadowOf(detail).resultIntent.getBooleanExtra("exit_family_result", false))
    }
}
