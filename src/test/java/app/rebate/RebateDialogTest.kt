package app.rebate

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room's recharge rebate dialog (RechargeRebateFragment's RebateDialogUi): one row per rebate
 * with its conch, collectable up to the user's VIP level; a collected rebate adds its conch on the
 * server and its row turns to 已领取.
 */
@RunWith(RobolectricTestRunner::class)
class RebateDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var dialog: RechargeRebateFragment

    private fun composeRoot(v: View): ViewRootForTest? = when (v) {
        is ViewRootForTest -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeRoot(v.getChildAt(it)) }
        else -> null
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val root = dialog.dialog?.window?.decorView?.let { composeRoot(it) } ?: return emptyList()
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts() = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** The collect buttons, in row order, as label and whether it can be pressed. */
    private fun buttons() = all().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        .mapNotNull { node ->
            val label = nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
                .firstOrNull { it == "领取" || it == "已领取" } ?: return@mapNotNull null
            Triple(label, node.config.getOrNull(SemanticsProperties.Disabled) == null, node)
        }

    @Test
    fun aVip2UserCollectsTheFirstRebate() {
        val me = AppTestKit.signIn(server)
        me.recharged = 500
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        dialog = RechargeRebateFragment().apply { arguments = bundleOf("roomId" to "") }
        dialog.show(activity.supportFragmentManager, null)
        waitFor { "海螺 20000" in texts() }
        assertEquals(listOf("海螺 1000", "海螺 5000", "海螺 20000"), texts().filter { it.startsWith("海螺 ") })
        assertEquals(listOf("领取" to true, "领取" to true, "领取" to false), buttons().map { it.first to it.second })

        buttons().first().third.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { buttons().firstOrNull()?.first == "已领取" }
        assertEquals(1000L, me.conch)
        assertEquals(listOf("已领取" to false, "领取" to true, "领取" to false), buttons().map { it.first to it.second })
    }
}
