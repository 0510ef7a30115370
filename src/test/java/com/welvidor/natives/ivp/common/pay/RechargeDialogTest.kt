package com.welvidor.natives.ivp.common.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.natives.emotion.R
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.sdk.databinding.LayoutRechargeInputBinding
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The room's recharge dialog: a user who has never recharged sees the first-recharge pack of the
 * chosen amount above the pay ways; one who has sees the VIP tip instead, and the recharge bonus
 * (1033) when the server gives one. A custom amount that is no whole number in range is asked for again.
 */
@RunWith(RobolectricTestRunner::class)
class RechargeDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(): RechargeDialogFragment {
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        return RechargeDialogFragment.newInstance(RoomRechargeBundle(0, "", 0L, 30)).also {
            it.show(activity.supportFragmentManager, null)
            waitFor { it.view != null }
        }
    }

    @Test
    fun aNewUserSeesTheFirstRechargePackOfTheAmount() {
        AppTestKit.signIn(server)
        val dialog = show()
        val model = ViewModelProvider(dialog)[RechargeInfoViewModel::class.java]
        waitFor { "充值30元赠送300元礼包+2次首充转盘抽奖机会。" in texts(dialog.requireView()) }
        // The pack's three prizes listed above its text
        waitFor { dialog.requireView().findViewById<RecyclerView>(R.id.prize_list).childCount == 3 }
        assertEquals(listOf("1" to "1"), model.payWayInfo.value!!.isDisplay!!.map { it.wxPay to it.zfbPay })
    }

    @Test
    fun aRechargedUserSeesWhatKeepsTheVipLevel() {
        val me = AppTestKit.signIn(server)
        me.recharged = 100
        val box = CommonUtils.boxStore.boxFor(User::class.java)
        box.put(box.get(1L).apply { hasRecharged = 1 })
        CommonData.currentUser = null
        val dialog = show()
        val model = ViewModelProvider(dialog)[RechargeInfoViewModel::class.java]
        waitFor { model.additionalInfo.value != null }
        assertEquals("本月再充值100金豆即可成功保级", model.additionalInfo.value!!.vipInfo)
        assertNull(model.firstRechargePacks.value)
    }

    @Test
    fun aRechargedUserSeesTheRechargeBonus() {
        val me = AppTestKit.signIn(server)
        me.recharged = 100
        server.state.rechargeBonusPerYuan = 10
        server.state.rechargeBonusDailyLimit = 1000
        val box = CommonUtils.boxStore.boxFor(User::class.java)
        box.put(box.get(1L).apply { hasRecharged = 1 })
        CommonData.currentUser = null
        val model = ViewModelProvider(show())[RechargeInfoViewModel::class.java]
        waitFor { model.additionalInfo.value != null }
        assertEquals("每充1元赠送10豆，每天最多奖励1000豆，VIP7以上不封顶", model.additionalInfo.value!!.discountInfo)
    }

    @Test
    fun aCustomAmountTooLongForANumberIsAskedForAgain() {
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val input = RechargeInputDialogFragment.newInstance(1)
        input.show(activity.supportFragmentManager, null)
        waitFor { input.view != null }
        val binding = LayoutRechargeInputBinding.bind(input.requireView())
        binding.rechargeEdit.setText("9999999999")
        binding.confirmButton.performClick()
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast())
    }
}
