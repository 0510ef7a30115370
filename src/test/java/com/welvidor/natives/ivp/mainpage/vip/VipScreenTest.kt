package com.welvidor.natives.ivp.mainpage.vip

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welvidor.natives.ivp.common.pay.RechargeView
import org.robolectric.shadows.ShadowLooper
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The VIP screen (VipActivity) for a signed-in user: the header card shows the user's nickname and
 * the level's counts from the server's VIP info (2455), and the privilege list shows the level's
 * privileges (VipActivityObserver 0 and 1); its upgrade button opens the recharge dialog set to the
 * gold the next level still needs (in steps of 1000, at least 10000).
 */
@RunWith(RobolectricTestRunner::class)
class VipScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHeaderShowsTheUsersLevelAndThePrivilegeListFills() {
        val me = AppTestKit.signIn(server)
        me.recharged = 2000 // VIP level 3 on the local server
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val binding = screen.binding

        waitFor { binding.nickname.text.toString() == me.nickname }
        assertEquals(3, screen.level)
        assertEquals("3\n飞屏数", binding.flyMessageCount.text.toString())
        assertEquals("3\n每日踢", binding.kickCount.text.toString())
        assertEquals(View.VISIBLE, binding.upgrade.visibility)
        assertEquals(View.GONE, binding.expirationData.visibility) // no expiry date
        assertEquals(13, binding.privilegeList.adapter!!.itemCount)
        // The arrows that step the level tabs show
        assertTrue(binding.navLeft.width > 0 && binding.navRight.width > 0)
    }

    @Test
    fun theUpgradeButtonOpensTheRechargeForWhatTheNextLevelNeeds() {
        val me = AppTestKit.signIn(server)
        me.recharged = 10000 // VIP level 4; level 5 is at 50000
        val screen = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitFor { screen.binding.nickname.text.toString() == me.nickname }

        screen.binding.upgrade.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.fragments.single { it is DialogFragment }
        fun find(v: View): RechargeView? = v as? RechargeView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertEquals(40, find(dialog.requireView())!!.selectedItem.value!!.amount)
    }
}
