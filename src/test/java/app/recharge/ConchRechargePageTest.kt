package app.recharge

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.common.bean.event.ExchangeConchEvent
import com.welvidor.natives.ivp.common.pay.ConchExchangeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The gift panel's conch exchange page (ComposeHostFragment's ComposeHostScreen): it shows the
 * balances the server holds; a bought pack moves gold to conch, the page shows the new balances and
 * tells the panel; with too little gold nothing is bought, the panel hears of the failure and the
 * page keeps the balances of the last purchase.
 */
@RunWith(RobolectricTestRunner::class)
class ConchRechargePageTest {
    private val server = AppTestKit.startServer()
    private val events = Events()

    @After
    fun stop() {
        EventBus.getDefault().unregister(events)
        AppTestKit.stop(server)
    }

    class Events {
        val seen = mutableListOf<ExchangeConchEvent>()

        @Subscribe
        fun on(event: ExchangeConchEvent) {
            seen += event
        }
    }

    private lateinit var activity: ComponentActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun tapFirst(label: String) {
        val node = all().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aBoughtPackMovesGoldToConch() {
        val me = AppTestKit.signIn(server)
        me.balance = 15_000
        EventBus.getDefault().register(events)
        val model = AppTestKit.viewModel(ConchExchangeViewModel::class.java)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeHostScreen(model) }
        model.fetchConchInfo()
        waitFor { "贝壳：0  金豆：15000" in texts() }

        tapFirst("购买")
        waitFor { "贝壳：10000  金豆：5000" in texts() }
        assertEquals(10_000L, me.conch)
        assertEquals(5_000L, me.balance)
        assertEquals(listOf(true to 10_000L), events.seen.map { it.exchangeSuccess to it.conchAmount })

        tapFirst("购买")
        waitFor { events.seen.size == 2 }
        assertEquals(false, events.seen[1].exchangeSuccess)
        assertTrue("贝壳：10000  金豆：5000" in texts())
        assertEquals(5_000L, me.balance)
        assertEquals(10_000L, me.conch)
    }
}
