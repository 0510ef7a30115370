package com.welvidor.natives.ivp.post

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.post.PostActionDialog
import app.post.PostDeleteConfirmDialog
import app.post.PostListFragment
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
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
 * Deleting one's own post from one's post list (UserPostActivity's PostListFragment): the row's more
 * sheet offers the delete, the confirmation sends it, and the post leaves the server and the list. The
 * sheet's pin (2469 cmd 15) puts the post at the top of the list, reloaded from the server, and of the
 * list another user opens; on the post page's list the row is marked pinned in place.
 */
@RunWith(RobolectricTestRunner::class)
class UserPostDeleteTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun publish(author: ServerState.User, content: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"$content\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** The contents of the posts the list shows. */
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
    fun theConfirmedDeleteTakesThePostOffTheServerAndTheList() {
        val me = AppTestKit.signIn(server)
        publish(me, "keep")
        Thread.sleep(5)
        publish(me, "drop")
        val contents = setOf("keep", "drop")
        val activity = Robolectric.buildActivity(UserPostActivity::class.java,
            Intent().putExtra("userId", me.uid).putExtra("nickname", me.nickname)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single()
        val list = views(fragment.requireView(), RecyclerView::class.java).first()
        waitFor { shown(list, contents).size == 2 }
        assertEquals(listOf("drop", "keep"), shown(list, contents))

        val row = list.children().first { row -> views(row, TextView::class.java).any { it.text.toString() == "drop" } }
        row.findViewById<View>(R.id.item_post_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        fragment.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("删除动态")
        val confirm = fragment.childFragmentManager.fragments.filterIsInstance<PostDeleteConfirmDialog>().single()
        assertEquals("确定删除这条动态吗？", confirm.requireView().findViewById<TextView>(R.id.delete_hint)!!.text.toString())
        confirm.requireView().findViewById<View>(R.id.confirm)!!.performClick()

        waitFor { shown(list, contents) == listOf("keep") }
        assertEquals(listOf("keep"), server.state.posts.values.map { it.content })
    }

    @Test
    fun thePinnedPostLeadsTheList() {
        val me = AppTestKit.signIn(server)
        publish(me, "keep")
        Thread.sleep(5)
        publish(me, "drop")
        val contents = setOf("keep", "drop")
        val activity = Robolectric.buildActivity(UserPostActivity::class.java,
            Intent().putExtra("userId", me.uid).putExtra("nickname", me.nickname)).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single()
        val list = views(fragment.requireView(), RecyclerView::class.java).first()
        waitFor { shown(list, contents).size == 2 }

        val row = list.children().first { row -> views(row, TextView::class.java).any { it.text.toString() == "keep" } }
        row.findViewById<View>(R.id.item_post_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        fragment.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("置顶展示")

        waitFor { shown(list, contents) == listOf("keep", "drop") }
        assertEquals(server.state.posts.values.single { it.content == "keep" }.id, server.state.pinnedPosts[me.uid])

        // Another user opening this user's posts sees them, the pinned one first.
        AppTestKit.signIn(server)
        val other = Robolectric.buildActivity(UserPostActivity::class.java,
            Intent().putExtra("userId", me.uid).putExtra("nickname", me.nickname)).setup().get()
        val otherList = views(other.supportFragmentManager.fragments.filterIsInstance<PostListFragment>().single().requireView(),
            RecyclerView::class.java).first()
        waitFor { shown(otherList, contents) == listOf("keep", "drop") }
    }

    @Test
    fun aPostPinnedOnThePostPageIsShownPinned() {
        val me = AppTestKit.signIn(server)
        publish(me, "mine")
        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.findViewById<ViewPager2>(R.id.message_pager) != null }
        screen.findViewById<ViewPager2>(R.id.message_pager).setCurrentItem(1, false)
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        waitFor { fragments(screen.supportFragmentManager).any { it is PostListFragment && it.view != null } }
        val fragment = fragments(screen.supportFragmentManager).filterIsInstance<PostListFragment>().single()
        val list = views(fragment.requireView(), RecyclerView::class.java).first()
        waitFor { shown(list, setOf("mine")).isNotEmpty() }

        list.children().first { row -> views(row, TextView::class.java).any { it.text.toString() == "mine" } }
            .findViewById<View>(R.id.item_post_more)!!.performClick()
        ShadowLooper.idleMainLooper()
        fragment.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("置顶展示")

        waitFor { fragment.currentPosts.filterIsInstance<Post>().single().pin }
        assertEquals(false, fragment.currentPosts.filterIsInstance<Post>().single().liked)
    }

    private fun RecyclerView.children(): List<View> = (0 until childCount).map { getChildAt(it) }
}
