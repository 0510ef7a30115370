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
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The profile's shield sheet (ShieldDialogFragment.newInstance with the ShieldDialog content): its
 * report row turns into the report reasons and hands the picked one on, its option (shield, or lift
 * the shield of a shielded user) asks the shield, and its cancel row only closes it.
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
    fun reportsWithAReasonAsksTheShieldAndCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val reported = mutableListOf<Any?>()
        var shieldAsked = 0
        fun show(isShield: Boolean) = ShieldDialogFragment.newInstance(isShield, { reported += it }, { shieldAsked++ }).also {
            it.show(activity.supportFragmentManager, null)
            activity.supportFragmentManager.executePendingTransactions()
        }

        val sheet = show(false)
        tap(sheet, "举报此人")
        tap(sheet, "垃圾广告")
        assertEquals(listOf<Any?>("垃圾广告"), reported)
        assertEquals(0, shieldAsked)
        assertFalse(sheet.isAdded)

        tap(show(false), "屏蔽此人")
        tap(show(true), "解除屏蔽")
        assertEquals(2, shieldAsked)
        val cancelled = show(true)
        tap(cancelled, "取消")
        assertFalse(cancelled.isAdded)
        assertEquals(2, shieldAsked)
        assertEquals(1, reported.size)
    }
}
