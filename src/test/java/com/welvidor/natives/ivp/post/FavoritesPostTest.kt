package com.welvidor.natives.ivp.post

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
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * The favourite posts (FavoritesPostActivity, the mine tab's favourites button): the posts the user
 * keeps, and taking one out from its more sheet drops it from the list and the server.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesPostTest {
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

    private fun shown(list: RecyclerView, contents: Set<String>): List<String> {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return views(list, TextView::class.java).map { it.text.toString() }.filter { it in contents }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun DialogFragment.tap(label: String) {
        val root = views(requireDialog().window!!.decorView, View::class.java).filterIsInstance<ViewRootForTest>().single()
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theListShowsTheKeptPostsAndTakingOneOutDropsIt() {
        val me = AppTestKit.signIn(server)
        val author = server.state.newUser()
        call(author, "{\"cmd\":2,\"content\":\"kept\"}")
        call(author, "{\"cmd\":2,\"content\":\"other\"}")
        val kept = server.state.posts.values.single { it.content == "kept" }
        call(me, "{\"cmd\":24,\"newsId\":${kept.id},\"flag\":1}")
        val contents = setOf("kept", "other")

        // The mine tab's favourites button opens the list with no extras.
        val activity = Robolectric.buildActivity(FavoritesPostActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single()
        val list = views(fragment.requireView(), RecyclerView::class.java).first()
        waitFor { shown(list, contents).isNotEmpty() }
        assertEquals(listOf("kept"), shown(list, contents))

        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> views(row, TextView::class.java).any { it.text.toString() == "kept" } }
        row.findViewById<View>(R.id.item_post_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        fragment.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("取消收藏")

        waitFor { shown(list, contents).isEmpty() }
        assertEquals(emptySet<Long>(), server.state.postFavorites[me.uid])
    }
}
