package com.welvidor.natives.ivp.post.components

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.post.PostStateHolder
import app.reward.RewardFragment
import app.ui2.SharedPrefs
import com.google.gson.Gson
import com.welvidor.natives.ivp.post.Post
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/** The post feed screen (PostScreenActivity's compose list): the server's posts, newest first; a reward opens the reward panel, except on one's own post. */
@RunWith(RobolectricTestRunner::class)
class PostScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun publish(author: ServerState.User, content: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"$content\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun texts(activity: PostScreenActivity): List<String> {
        ShadowLooper.idleMainLooper()
        // The list composes its rows when it is laid out, which the host draws no frame for here
        val root = root(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
    }

    /** Taps the reward button of the row showing [content] (the button follows the row's text). */
    private fun tapRewardOf(activity: PostScreenActivity, content: String) {
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val text = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == content } == true }
        all.drop(text).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theFeedShowsThePostsAndRefusesARewardOnOnesOwn() {
        val me = AppTestKit.signIn(server)
        // The login stores the signed-in user's uid, the one the screen tells one's own posts by
        val login = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository
        runBlocking { login.saveLoginInfo(Gson().fromJson("{\"uid\":${me.uid}}", NetworkLogin::class.java)) }
        waitFor { login.uid() == me.uid }
        val other = server.state.newUser()
        publish(other, "first")
        Thread.sleep(5)
        publish(me, "mine")
        server.state.posts.values.single { it.content == "first" }.rewards = 30

        val activity = Robolectric.buildActivity(PostScreenActivity::class.java).setup().get()
        waitFor { "first" in texts(activity) }
        assertEquals(listOf(me.nickname, "mine", "打赏 0", other.nickname, "first", "打赏 30"), texts(activity))

        tapRewardOf(activity, "mine")
        assertEquals("不能给自己打赏哦~", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is RewardFragment })

        tapRewardOf(activity, "first")
        assertEquals(listOf(1), activity.supportFragmentManager.fragments.filterIsInstance<RewardFragment>().map { it.requireArguments().getParcelable<Post>("post")!!.id })
    }

    @Test
    fun autoPlayOffInTheSettingsTurnsTheScreensAutoPlayOff() {
        SharedPrefs.getInstance("").putBoolean("post_auto_play", false)
        Robolectric.buildActivity(PostScreenActivity::class.java).setup()
        try {
            assertFalse(PostStateHolder.isAutoPlay())
        } finally {
            PostStateHolder.autoPlayState.value = true
        }
    }
}
