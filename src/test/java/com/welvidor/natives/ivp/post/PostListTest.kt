package com.welvidor.natives.ivp.post

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerState

/** The posts list (PostViewModel): the server's posts as the list shows them, newest first, with my like and follow. */
@RunWith(RobolectricTestRunner::class)
class PostListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun publish(author: ServerState.User, content: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"$content\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    @Test
    fun theListShowsEachPostWithMyLikeAndFollow() {
        val me = AppTestKit.signIn(server)
        val liked = server.state.newUser()
        val other = server.state.newUser()
        publish(liked, "first")
        Thread.sleep(5)
        publish(other, "second")
        server.state.posts.values.single { it.content == "first" }.likes += me.uid
        me.following += liked.uid
        val model = AppTestKit.viewModel(PostViewModel::class.java)

        model.loadPosts()
        waitFor { model.posts.value != null }
        val posts = model.posts.value!!
        assertEquals(listOf("second", "first"), posts.map { it.content })
        assertEquals(listOf(other.uid, liked.uid), posts.map { it.userId })
        assertEquals(listOf(other.nickname, liked.nickname), posts.map { it.nickname })
        assertEquals(listOf(false, true), posts.map { it.liked })
        assertEquals(listOf(0, 1), posts.map { it.likeNum })
        assertEquals(listOf(false, true), posts.map { it.followed })
    }
}
