package com.welvidor.natives.ivp.post.publish

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Publishing a post (PublishPostActivity): the server keeps it under the author and the screen is told it is done. */
@RunWith(RobolectricTestRunner::class)
class PublishPostViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aPublishedPostIsKeptUnderItsAuthor() {
        val me = AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(PublishPostViewModel::class.java)

        model.publishPost("first post", emptyList())
        waitFor { model.success.value == true }
        val post = server.state.posts.values.single()
        assertEquals(me.uid, post.uid)
        assertEquals("first post", post.content)
    }
}
