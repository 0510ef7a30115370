package app.postcomment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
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
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState
import java.util.concurrent.TimeUnit

/**
 * Replying to a comment on one's own post (PostDetailActivity, its comment list PostCommentFragment):
 * the list shows the post's comments from the server, and a comment's reply button sets the input
 * to reply to its writer.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentReplyTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun post(user: ServerState.User, body: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(user))
            .post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    private fun allFragments(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

    /** The comment rows the comment list shows, laid out. */
    private fun rows(activity: PostDetailActivity): List<View> {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        val comments = allFragments(activity.supportFragmentManager.fragments).filterIsInstance<PostCommentFragment>().firstOrNull()
            ?: return emptyList()
        val list = views(comments.requireView(), RecyclerView::class.java).first()
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theReplyButtonRepliesToTheCommentsWriter() {
        val me = AppTestKit.signIn(server)
        val fan = server.state.newUser()
        post(me, "{\"cmd\":2,\"content\":\"my post\"}")
        val id = server.state.posts.values.single().id
        post(fan, "{\"cmd\":7,\"id\":$id,\"content\":\"nice\"}")

        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("post_id", id.toInt())).setup().get()
        waitFor { rows(activity).isNotEmpty() }
        val row = rows(activity).single()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 2000)
        for (id in listOf(R.id.item_post_more, R.id.reward_layout)) root.findViewById<View>(id).let { assertTrue(it.width > 0 && it.height > 0) }
        assertEquals(setOf(fan.nickname, "nice"), views(row, TextView::class.java).map { it.text.toString() }.filter { it == fan.nickname || it == "nice" }.toSet())

        row.findViewById<View>(R.id.reply).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("回复：" + fan.nickname, activity.binding.stateInputEdit.hint.toString())
    }

    @Test
    fun aVeryLongCommentIsShown() {
        val me = AppTestKit.signIn(server)
        post(me, "{\"cmd\":2,\"content\":\"my post\"}")
        val id = server.state.posts.values.single().id
        val long = "好".repeat(20000)
        post(me, "{\"cmd\":7,\"id\":$id,\"content\":\"$long\"}")

        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, Intent().putExtra("post_id", id.toInt())).setup().get()
        waitFor { rows(activity).isNotEmpty() }
        assertTrue(views(rows(activity).single(), TextView::class.java).any { it.text.toString() == long })
    }
}
