package com.welvidor.natives.ivp

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.fragment.FirstFragment
import com.welvidor.natives.ivp.common.pay.CashierDestActivity
import com.welvidor.natives.ivp.common.http.networkapi.MobileApiToJSON
import com.welvidor.natives.ivp.pay.IvpPayShenzhoufuActivity
import com.welvidor.natives.ivp.pay.IvpPayUnionPayActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The older pay screens and the WeChat-binding QR page: a phone-card charge (1029) and a UnionPay
 * order (2119) stay unpaid until the pay service's notice (a test's markPaid); the first-recharge
 * tab claims its pack (1102) once the first recharge is paid; the QR page shows the server's image
 * (2131) and saves it to the Pictures folder; the cashier pays its amount by Alipay, the pay way it shows.
 */
@RunWith(RobolectricTestRunner::class)
class OlderPayScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPhoneCardChargeAsksForTheCardAndStaysUnpaidUntilPaid() {
        val me = AppTestKit.signIn(server)
        MobileApiToJSON.initNetworkApi()
        val intent = Intent(AppTestKit.app, IvpPayShenzhoufuActivity::class.java).putExtra("money", 50).putExtra("ratio", 10)
        val activity = Robolectric.buildActivity(IvpPayShenzhoufuActivity::class.java, intent).setup().get()
        assertEquals("500", activity.findViewById<TextView>(R.id.tv_gold_num).text.toString())
        val ok = activity.findViewById<Button>(R.id.btn_ok)
        ok.performClick()
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.ll_choosetype).performClick()
        val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.list)
        types.performItemClick(types.adapter.getView(2, null, types), 2, 2)
        assertEquals("电信充值卡", activity.findViewById<TextView>(R.id.tv_cardtype).text.toString())
        activity.findViewById<EditText>(R.id.et_cardnum).setText("1234567890")
        activity.findViewById<EditText>(R.id.et_cardpws).setText("9876")
        ok.performClick()
        waitFor { ShadowToast.showedToast("充值卡已提交，尚未到账") }
        val order = server.state.orders.values.single { it.uid == me.uid }
        assertEquals(50000L, order.amount)
        assertFalse(order.paid)
        assertFalse(activity.isFinishing)
        val balance = me.balance
        server.state.markPaid(order.id)
        assertEquals(balance + 50000, me.balance)
    }

    @Test
    fun aUnionPayOrderIsCreatedUnpaidAndTheMissingPlugInIsOfferedForInstall() {
        val me = AppTestKit.signIn(server)
        MobileApiToJSON.initNetworkApi()
        val intent = Intent(AppTestKit.app, IvpPayUnionPayActivity::class.java).putExtra("money", 30).putExtra("ratio", 10)
        val activity = Robolectric.buildActivity(IvpPayUnionPayActivity::class.java, intent).setup().get()
        activity.findViewById<Button>(R.id.btn_ok).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.let { "需要先安装银联支付控件，是否安装？" in texts(it.window!!.decorView) } == true }
        val order = server.state.orders.values.single { it.uid == me.uid }
        assertEquals(30000L, order.amount)
        assertFalse(order.paid)
    }

    @Test
    fun theFirstRechargeTabClaimsItsPackOnceTheFirstRechargeIsPaid() {
        val me = AppTestKit.signIn(server)
        MobileApiToJSON.initNetworkApi()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FirstFragment.newInstance("10001", 1, 1, 0, 1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val claim = fragment.requireView().findViewById<Button>(R.id.gain_gift_pkg_btn)
        claim.performClick()
        waitFor { ShadowToast.showedToast("首充未完成") }
        assertTrue(claim.isEnabled)

        me.recharged = 10000
        val balance = me.balance
        claim.performClick()
        waitFor { ShadowToast.showedToast("领取成功，获得新王称号") }
        assertFalse(claim.isEnabled)
        assertEquals(balance + 1000, me.balance)
        assertEquals(10, me.giftPack[1])
    }

    @Test
    fun theCashierMakesAnUnpaidAlipayOrderOfItsAmount() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, CashierDestActivity::class.java).putExtra("recharge_amount", 68).putExtra("roomId", "10001")
        val activity = Robolectric.buildActivity(CashierDestActivity::class.java, intent).setup().get()
        assertEquals("余额：68", activity.findViewById<TextView>(R.id.amount).text.toString())
        activity.findViewById<View>(R.id.confirm).performClick()
        waitFor { server.state.orders.values.any { it.uid == me.uid } }
        val order = server.state.orders.values.single { it.uid == me.uid }
        // The recharge view model's pay asks four fifths of the amount (54 yuan): 54000 coins.
        assertEquals(54000L, order.amount)
        assertEquals(2, order.channel)
        assertFalse(order.paid)
    }

    @Test
    fun theQrPageShowsTheServersImageAndSavesIt() {
        val me = AppTestKit.signIn(server)
        MobileApiToJSON.initNetworkApi()
        val activity = Robolectric.buildActivity(IvpDimensionCodeActivity::class.java).setup().get()
        waitFor { activity.findViewById<ImageView>(R.id.dimensionCode_img).drawable != null }
        activity.findViewById<View>(R.id.dimension_save_photo).performClick()
        waitFor { ShadowToast.showedToast("下载成功") }
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "imi_qr_code.png")
        assertArrayEquals(server.state.uploads["wxbind_${me.uid}.png"], saved.readBytes())
    }
}
