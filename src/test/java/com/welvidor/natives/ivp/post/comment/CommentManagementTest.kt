package com.welvidor.natives.ivp.post.comment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.post.PostActionDialog
import app.post.PostListFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.UserPostActivity
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * Managing the comments on one's own post: the post's more sheet (in one's post list) offers
 * "评论管理", which opens CommentManagementActivity on that post with the comments the server holds;
 * a comment's delete, once confirmed, takes that comment off the server and the screen and leaves the post.
 */
@RunWith(RobolectricTestRunner::class)
class CommentManagementTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun call(user: ServerState.User, json: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(user))
            .post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    private fun texts(list: RecyclerView): List<String> {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return views(list, TextView::class.java).map { it.text.toString() }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun DialogFragment.tap(label: String) {
        val root = views(requireDialog().window!!.decorView, View::class.java).filterIsInstance<ViewRootForTest>().single()
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSheetOpensThePostsCommentsFromTheServer() {
        val me = AppTestKit.signIn(server)
        val fan = server.state.newUser()
        call(me, "{\"cmd\":2,\"content\":\"mine\"}")
        val post = server.state.posts.values.single()
        call(fan, "{\"cmd\":7,\"id\":${post.id},\"content\":\"nice one\"}")

        val activity = Robolectric.buildActivity(UserPostActivity::class.java,
            Intent().putExtra("userId", me.uid).putExtra("nickname", me.nickname)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single()
        val list = views(fragment.requireView(), RecyclerView::class.java).first()
        waitFor { "mine" in texts(list) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row, TextView::class.java).any { it.text.toString() == "mine" } }
        row.findViewById<View>(R.id.item_post_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        fragment.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("评论管理")

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CommentManagementActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(CommentManagementActivity::class.java, opened).setup().get()
        val comments = screen.findViewById<RecyclerView>(R.id.comment_list)
        waitFor { "nice one" in texts(comments) }
        assertEquals(listOf(fan.nickname), views(comments, TextView::class.java).filter { it.id == R.id.nickname }.map { it.text.toString() })
    }

    @Test
    fun aConfirmedDeleteRemovesTheCommentNotThePost() {
        val me = AppTestKit.signIn(server)
        val fan = server.state.newUser()
        call(me, "{\"cmd\":2,\"content\":\"mine\"}")
        val post = server.state.posts.values.single()
        call(fan, "{\"cmd\":7,\"id\":${post.id},\"content\":\"nice one\"}")

        val screen = Robolectric.buildActivity(CommentManagementActivity::class.java,
            Intent().putExtra("post_id", post.id.toInt())).setup().get()
        val comments = screen.findViewById<RecyclerView>(R.id.comment_list)
        waitFor { "nice one" in texts(comments) }
        comments.getChildAt(0).findViewById<View>(R.id.delete_comment).let { assertTrue(it.width > 0 && it.height > 0) }
        comments.getChildAt(0).findViewById<View>(R.id.delete_comment).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DeleteCommentConfirmDialog>().single()
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()

        waitFor { post.comments.isEmpty() && "nice one" !in texts(comments) }
        assertEquals(listOf(post.id), server.state.posts.keys.toList())
    }
}
