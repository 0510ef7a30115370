package app.post.detail

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.gift.RefreshPostListEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A comment on a post from its detail screen (PostDetailActivity): kept under the post, and the post lists are told to refresh. */
@RunWith(RobolectricTestRunner::class)
class PostDetailViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    class Refreshes {
        val seen = mutableListOf<RefreshPostListEvent>()

        @Subscribe
        fun on(event: RefreshPostListEvent) {
            seen += event
        }
    }

    @Test
    fun aCommentIsKeptUnderThePost() {
        val me = AppTestKit.signIn(server)
        val author = server.state.newUser()
        // The author's post, published by another device.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"hello\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val post = server.state.posts.values.single()
        val refreshes = Refreshes()
        EventBus.getDefault().register(refreshes)
        val model = AppTestKit.viewModel(PostDetailViewModel::class.java, "post_id" to post.id.toInt())

        model.sendComment(0, "nice one")
        waitFor { refreshes.seen.isNotEmpty() }
        EventBus.getDefault().unregister(refreshes)
        assertTrue(refreshes.seen[0].commentSuccess)
        assertEquals(listOf(me.uid to "nice one"), post.comments.map { it.uid to it.text })
    }
}
