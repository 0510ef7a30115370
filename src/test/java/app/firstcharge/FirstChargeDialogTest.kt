package app.firstcharge

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.chatroom.ui.WebViewDialogFragment
import com.welvidor.natives.ivp.common.fragment.FirstChargeDialogFragment
import com.welvidor.natives.ivp.common.pay.RechargeDialogFragment
import com.welvidor.natives.ivp.common.fragment.FirstChargeViewModel
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import stubs.server.ServerState

/**
 * The first-charge dialogs' super-value tab, filled from the first-charge info (2200) of a VIP2
 * user: the packs of VIP1 and VIP2 can be bought, the higher ones not yet, and each row shows its
 * original and current price. The room's dialog (FirstChargeDialogFragment) asks through its view
 * model, FirstChargeDialog through its request kind 6. In the room's dialog the user claims an
 * upgrade pack (2201) and buys a super-value pack (2202), each once; FirstChargeDialog does both
 * through its own tabs (obtainVipReward, obtainSupremacyReward). The room's 首充 tag opens the
 * first-recharge page with the user's params, and the server answers it with the user's packs; a
 * pack's button (onRechargeFee) opens the room's recharge dialog at the pack's amount.
 */
@RunWith(RobolectricTestRunner::class)
class FirstChargeDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun lists(v: View): List<ListView> = when (v) {
        is ListView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Shows the dialog to a VIP2 user and returns the rows of its 11-row super-value list. */
    private fun superValueRows(dialog: DialogFragment): List<View> {
        val me = AppTestKit.signIn(server)
        me.recharged = 500
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, null)
        var list: ListView? = null
        waitFor {
            list = dialog.dialog?.window?.decorView?.let { lists(it) }?.firstOrNull { it.adapter?.count == 11 }
            list != null
        }
        return (0 until 11).map { list!!.adapter.getView(it, null, list!!) }
    }

    private fun assertVip2Rows(rows: List<View>) {
        val buttons = rows.map { it.findViewById<TextView>(R.id.gain_gift_pkg_item_btn) }
        assertEquals(listOf("购买", "购买", "不可购买"), buttons.take(3).map { it.text.toString() })
        assertTrue(buttons[1].isEnabled)
        assertFalse(buttons[2].isEnabled)
        val svip = rows.last()
        assertEquals("SVIP", svip.findViewById<TextView>(R.id.item_title_tv).text.toString())
        assertEquals("1024000", svip.findViewById<TextView>(R.id.prize_origin_tv).text.toString())
        assertEquals("614400", svip.findViewById<TextView>(R.id.prize_now_tv).text.toString())
    }

    @Test
    fun theRoomDialogOffersThePacksUpToTheUsersVipLevel() {
        assertVip2Rows(superValueRows(FirstChargeDialogFragment.newInstance("", 1)))
    }

    @Test
    fun firstChargeDialogOffersThePacksUpToTheUsersVipLevel() {
        assertVip2Rows(superValueRows(FirstChargeDialog().apply { arguments = bundleOf("tab" to 1) }))
    }

    private lateinit var me: ServerState.User

    /** Shows the dialog to a VIP2 user with 5000 coins, with a way to its list's buttons (the list of [rows] rows). */
    private fun <D : DialogFragment> show(dialog: D, rows: Int): Pair<D, (Int) -> TextView> {
        if (!::me.isInitialized) {
            me = AppTestKit.signIn(server)
            me.recharged = 500
            me.balance = 5000
        }
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, null)
        val button = { position: Int ->
            var list: ListView? = null
            waitFor {
                list = dialog.dialog?.window?.decorView?.let { lists(it) }?.firstOrNull { it.adapter?.count == rows }
                list != null
            }
            list!!.adapter.getView(position, null, list!!).findViewById<TextView>(R.id.gain_gift_pkg_item_btn)
        }
        return dialog to button
    }

    @Test
    fun theVip2UpgradePackIsClaimedOnce() {
        val (dialog, button) = show(FirstChargeDialogFragment.newInstance("", 0), 10)
        assertEquals("领取", button(0).text.toString())
        button(0).performClick()
        waitFor { button(0).text.toString() == "已领取" }
        assertFalse(button(0).isEnabled)
        assertEquals(2, me.giftPack[3])

        ViewModelProvider(dialog)[FirstChargeViewModel::class.java].obtainGift(0, 2)
        waitFor { ShadowToast.getTextOfLatestToast() == "already claimed" }
        assertEquals(2, me.giftPack[3])
        assertEquals("已领取", show(FirstChargeDialogFragment.newInstance("", 0), 10).second(0).text.toString())
    }

    @Test
    fun theVip2SuperValuePackIsBoughtOnce() {
        val (dialog, button) = show(FirstChargeDialogFragment.newInstance("", 1), 11)
        button(1).performClick()
        waitFor { button(1).text.toString() == "已购买" }
        assertEquals(5000L - 1200L, me.balance)
        assertEquals(20, me.giftPack[3])

        ViewModelProvider(dialog)[FirstChargeViewModel::class.java].buyPack(1)
        waitFor { ShadowToast.getTextOfLatestToast() == "already bought" }
        assertEquals(5000L - 1200L, me.balance)
        assertEquals("已购买", show(FirstChargeDialogFragment.newInstance("", 1), 11).second(1).text.toString())
    }

    @Test
    fun firstChargeDialogClaimsTheUpgradePackAndBuysTheSuperValuePack() {
        val (_, grade) = show(FirstChargeDialog().apply { arguments = bundleOf("tab" to 0) }, 10)
        grade(0).performClick()
        waitFor { grade(0).text.toString() == "已领取" }
        assertEquals(2, me.giftPack[3])

        val (_, packs) = show(FirstChargeDialog().apply { arguments = bundleOf("tab" to 1) }, 11)
        packs(1).performClick()
        waitFor { packs(1).text.toString() == "已购买" }
        assertEquals(5000L - 1200L, me.balance)
    }

    private fun composeTexts(v: View): List<String> = when (v) {
        is ViewRootForTest -> nodes(v.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until v.childCount).flatMap { composeTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun theRoomsFirstChargeTagOpensThePageWhosePackOpensTheRechargeDialogAtItsAmount() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        room.binding.textCount.performClick()
        var panel: WebViewDialogFragment? = null
        waitFor {
            panel = room.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().firstOrNull { it.view != null }
            panel != null
        }
        val web = shadowOf(panel!!.requireView().findViewById<WebView>(R.id.webView_panel))
        val page = URL(web.lastLoadedUrl).readText()
        assertTrue(page, "10元首充礼包" in page && "android.onRechargeFee(-1,'10',0," in page)

        // The page's 10元 button, as its script hands it to the app
        val args = Regex("""onRechargeFee\((-?\d+),'(\d+)',(\d+),'(\d+)','(\w*)'\)""").find(page)!!.groupValues
        val js = web.getJavascriptInterface("android")
        js.javaClass.getMethod("onRechargeFee", Int::class.java, String::class.java, Int::class.java, String::class.java, String::class.java)
            .invoke(js, args[1].toInt(), args[2], args[3].toInt(), args[4], args[5])
        var recharge: RechargeDialogFragment? = null
        waitFor {
            recharge = room.supportFragmentManager.fragments.filterIsInstance<RechargeDialogFragment>().firstOrNull { it.view != null }
            recharge?.requireView()?.findViewById<TextView>(R.id.recharge_hint)?.text.toString() == "充值10元赠送100元礼包+1次首充转盘抽奖机会。"
        }
        // The 10元 tier holds 1万 (10000) 金豆
        val texts = composeTexts(recharge!!.requireView())
        assertTrue(texts.toString(), listOf("1", "万", "￥20", "￥10") in texts.windowed(4))
        // and its pack's 金豆 bonus as the percentage the pack gives
        assertEquals("+10%", recharge!!.requireView().findViewById<TextView>(R.id.prize_num).text.toString())
    }
}
