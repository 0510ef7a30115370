package com.welvidor.natives.ivp.family

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The family home's action button (IvpFamilyHomeActivity, CheckInState): a visitor applies to join,
 * a member checks in once a day, and a second tap only says the day's check-in is done; the menu's
 * "my family" lists the member's family (MyFamilyListAdapter).
 */
@RunWith(RobolectricTestRunner::class)
class FamilyHomeActionTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aVisitorJoinsThenChecksInOnceADay() {
        val me = AppTestKit.signIn(server)
        val family = server.state.families[1]!!
        val intent = Intent(AppTestKit.app, IvpFamilyHomeActivity::class.java).putExtra("familyId", 1)
        val controller = Robolectric.buildActivity(IvpFamilyHomeActivity::class.java, intent).setup()
        val home = controller.get()
        val button = home.findViewById<TextView>(R.id.family_home_action_button)
        waitFor { ShadowLooper.idleMainLooper(); button.text.toString() == home.getString(R.string.imi_apply_for_join) }
        assertEquals(false, home.findViewById<android.view.View>(R.id.accept).isShown) // no invitation to accept

        button.performClick()
        waitFor { ShadowLooper.idleMainLooper(); me.familyId == 1 }

        controller.pause().resume() // back on the home, it loads the family again
        waitFor { ShadowLooper.idleMainLooper(); button.text.toString() == home.getString(R.string.imi_check_in) }
        button.performClick()
        waitFor { ShadowLooper.idleMainLooper(); ShadowDialog.getLatestDialog() != null }
        assertEquals(home.getString(R.string.imi_check_in_success_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.checkin_success_title_tv).text.toString())
        val growth = family.growth

        button.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(home.getString(R.string.imi_check_in_repeat_prompt), ShadowToast.getTextOfLatestToast())
        assertEquals(growth, family.growth)
    }

    @Test
    fun theMyFamilyMenuListsTheFamilyTheMemberBelongsTo() {
        val me = AppTestKit.signIn(server)
        server.state.families[1]!!.members.add(me.uid)
        me.familyId = 1
        val intent = Intent(AppTestKit.app, IvpFamilyHomeActivity::class.java).putExtra("familyId", 1)
        val home = Robolectric.buildActivity(IvpFamilyHomeActivity::class.java, intent).setup().get()
        waitFor { ShadowLooper.idleMainLooper(); home.myFamily != null }

        val menu = shadowOf(home).optionsMenu
        assertEquals(listOf(R.id.family_home_my_family, R.id.family_home_mall), (0 until menu.size()).map { menu.getItem(it).itemId })
        shadowOf(home).clickMenuItem(R.id.family_home_my_family)
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dlg_my_family_listview)
        val header = list.adapter.getView(0, null, list)
        assertEquals(listOf("Harbor Lights", home.getString(R.string.imi_family_member)),
            listOf(R.id.family_badge_name_tv, R.id.user_badge_tv).map { header.findViewById<TextView>(it).text.toString() })
    }
}
