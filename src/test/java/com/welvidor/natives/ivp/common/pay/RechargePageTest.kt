package com.welvidor.natives.ivp.common.pay

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * The recharge page (RechargeActivity, the mine tab's recharge entry): the picked tier shows on the
 * pay button, and paying makes an unpaid Alipay order of that amount on the server; once the order
 * is paid the coins come with the recharge bonus the server announces (1033), up to its daily limit.
 */
@RunWith(RobolectricTestRunner::class)
class RechargePageTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: RechargeActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun tap(label: String) {
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun payThirty(): ServerState.User {
        val me = AppTestKit.signIn(server)
        // The login stores the signed-in user's uid, which the Alipay order is made for
        val login = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository
        runBlocking { login.saveLoginInfo(Gson().fromJson("{\"uid\":${me.uid}}", NetworkLogin::class.java)) }
        waitFor { login.uid() == me.uid }
        activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()

        tap("￥30")
        waitFor { "确认支付 ￥30" in texts() }
        tap("确认支付 ￥30")
        waitFor { server.state.orders.values.any { it.uid == me.uid } }
        return me
    }

    @Test
    fun payingThePickedTierMakesAnUnpaidOrderOfIt() {
        val me = payThirty()
        val order = server.state.orders.values.single { it.uid == me.uid }
        assertEquals(30000L, order.amount)
        assertFalse(order.paid)
    }

    @Test
    fun theFirstRechargeTiersStayWhenThePayWayChanges() {
        AppTestKit.signIn(server)
        activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        waitFor { "￥30" in texts() }
        tap("微信支付")
        assertTrue("￥30" in texts())
    }

    @Test
    fun aPaidOrderBringsTheRechargeBonusUpToTheDailyLimit() {
        server.state.rechargeBonusPerYuan = 10
        server.state.rechargeBonusDailyLimit = 200
        val me = payThirty()
        val order = server.state.orders.values.single { it.uid == me.uid }
        assertTrue(server.state.markPaid(order.id))
        assertEquals(30000L + 200L, me.balance)
        assertEquals(30000L, me.recharged)
    }
}
