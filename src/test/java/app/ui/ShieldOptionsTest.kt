package app.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The private chat's shield sheet (ShieldDialogFragment with the ShieldDialog content): it offers
 * to shield a user who is not shielded and to lift the shield of one who is, hands the option on
 * and closes, and its cancel row closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShieldOptionsTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun tap(sheet: ShieldDialogFragment, label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = (sheet.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun offersTheOptionForTheShieldStateAndCancelCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Any?>()
        var dismissed = 0
        fun show(isShield: Boolean) = ShieldDialogFragment.newInstance(isShield, { picked += it }, { dismissed++ }).also {
            it.show(activity.supportFragmentManager, null)
            activity.supportFragmentManager.executePendingTransactions()
        }

        tap(show(false), "屏蔽")
        assertEquals(listOf<Any?>("屏蔽"), picked)
        assertEquals(1, dismissed)
        tap(show(false), "取消")
        assertEquals(2, dismissed)

        tap(show(true), "取消屏蔽")
        assertEquals(listOf<Any?>("屏蔽", "取消屏蔽"), picked)
    }
}
