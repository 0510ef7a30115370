package ui.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The toolkit's top bar (used by the withdraw screen) shows its title and body, and its back button calls onBack. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application is not in the build yet
class TopAppBarTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun showsTitleAndBodyAndBackCallsOnBack() {
        var backs = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TopAppBar(title = "Withdraw", onBack = { backs++ }) { Text("body") }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(setOf("Withdraw", "body"), texts.filter { it == "Withdraw" || it == "body" }.toSet())

        val back = all.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("返回") == true }
        assertNotNull(back)
        val click = generateSequence(back) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first()
        click.action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, backs)
    }
}
