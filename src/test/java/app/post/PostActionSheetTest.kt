package app.post

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.natives.ivp.post.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The "more" sheet on a post (PostActionDialog's compose sheet): one's own post offers pin, comment
 * switch, comment management (only with comments) and delete; another user's post offers reward
 * (hosts only), favorites and report. Each entry closes the sheet and runs its own callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostActionSheetTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val post = Post(0, "", 0, emptyList(), 0, false, "hello", 7, false, false, 0, false, 0, 0, "", 0,
        emptyList(), null, 0, "", "", 42, 0, emptyList(), 0, false, false, false, false, null, false)

    private fun show(post: Post, self: Boolean, host: Boolean, setUp: PostActionDialog.() -> Unit): PostActionDialog {
        val dialog = PostActionDialog().apply {
            arguments = Bundle().apply {
                putParcelable("arg_post", post)
                putBoolean("arg_is_self", self)
                putBoolean("arg_host", host)
            }
            setUp()
        }
        dialog.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun PostActionDialog.texts(): List<SemanticsNode> =
        nodes(root(requireDialog().window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Text) != null }

    private fun PostActionDialog.labels() = texts().map { it.config[SemanticsProperties.Text].joinToString { t -> t.text } }

    private fun PostActionDialog.tap(label: String) {
        val node = texts().first { it.config[SemanticsProperties.Text].any { t -> t.text == label } }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun ownPostOffersItsSettingsAndEachEntryRunsItsOwn() {
        val chosen = mutableListOf<String>()
        val commented = post.copy(pin = true, commentList = listOf(NetworkPostComment(1, 0, "", 0, "nice", 0, 0, 7, "", "3", 0, 0, 0, 0, 0, "")))
        val dialog = show(commented, self = true, host = false) {
            onPinClick = { chosen += "pin" }
            onCommentSwitchClick = { chosen += "comment" }
            onManageCommentsClick = { chosen += "manage" }
            onDeleteClick = { chosen += "delete" }
        }
        assertEquals(listOf("动态权限设置", "取消置顶", "关停评论", "评论管理", "删除动态", "取消"), dialog.labels())

        dialog.tap("删除动态")
        assertEquals(listOf("delete"), chosen)
        assertFalse(dialog.isAdded)

        val bare = show(post.copy(disableComment = true), self = true, host = false) { onCommentSwitchClick = { chosen += "comment" } }
        assertEquals(listOf("动态权限设置", "置顶展示", "开启评论", "删除动态", "取消"), bare.labels())
        bare.tap("开启评论")
        assertEquals(listOf("delete", "comment"), chosen)
    }

    @Test
    fun anotherUsersPostOffersRewardOnlyForAHost() {
        val chosen = mutableListOf<String>()
        val hosted = show(post.copy(favorites = true), self = false, host = true) {
            onLikeClick = { chosen += "reward" }
            onShareClick = { chosen += "favorites" }
            onReportClick = { chosen += "report" }
        }
        assertEquals(listOf("打赏", "取消收藏", "举报", "取消"), hosted.labels())
        hosted.tap("打赏")
        assertEquals(listOf("reward"), chosen)
        assertFalse(hosted.isAdded)

        val plain = show(post, self = false, host = false) { onReportClick = { chosen += "report" } }
        assertEquals(listOf("收藏", "举报", "取消"), plain.labels())
        plain.tap("举报")
        assertEquals(listOf("reward", "report"), chosen)
    }
}
