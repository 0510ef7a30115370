package app.post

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
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The messages tab's post page (私密圈): a row shows the post's comments, and a live author's badge
 * enters the author's room; with no posts it recommends the live hosts (2000), whose card enters the room; liking a post (2469 cmd 5) there, and
 * closing one's own post's comments from its more sheet (2469 cmd 14): the server keeps the like and
 * the switch, and refuses a comment on the closed post; the more sheet's 收藏 (cmd 24) and 删除动态 (cmd 3).
 */
@RunWith(RobolectricTestRunner::class)
class PostPageActionsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun publish(author: ServerState.User, content: String): ServerState.Post {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"$content\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        return server.state.posts.values.single { it.content == content }
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The list row (item view) showing [content], laid out. */
    private fun row(root: View, content: String): View? {
        ShadowLooper.idleMainLooper()
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 4000)
        var view: View = views(root, TextView::class.java).firstOrNull { it.text.toString() == content && it.isShown } ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    private fun likes(row: View?) = row?.findViewById<TextView>(R.id.item_post_like)?.text?.toString()

    /** The main page's messages tab on its post page. */
    private fun postPage(): IvpMainActivity {
        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.findViewById<ViewPager2>(R.id.message_pager) != null }
        screen.findViewById<ViewPager2>(R.id.message_pager).setCurrentItem(1, false)
        return screen
    }

    /** The post's detail screen, opened as a tap on its row on [screen] opens it. */
    private fun detail(screen: IvpMainActivity, content: String): PostDetailActivity {
        row(screen.window.decorView, content)!!.performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PostDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        waitFor { row(activity.window.decorView, content) != null }
        return activity
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun DialogFragment.tap(label: String) {
        val root = views(requireDialog().window!!.decorView, View::class.java).filterIsInstance<ViewRootForTest>().single()
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRowShowsThePostsComments() {
        val me = AppTestKit.signIn(server)
        val post = publish(server.state.newUser(), "hello")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(me))
            .post("{\"cmd\":7,\"id\":${post.id},\"content\":\"first!\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val screen = postPage()
        waitFor { row(screen.window.decorView, "hello") != null }

        val comments = row(screen.window.decorView, "hello")!!.findViewById<RecyclerView>(R.id.comment_list)
        waitFor { views(comments, TextView::class.java).any { it.isShown && it.text.contains("first!") } }
    }

    @Test
    fun theLiveBadgeEntersTheAuthorsRoom() {
        AppTestKit.signIn(server)
        val host = server.state.newUser()
        server.state.openRoom(host, "live").live = true
        publish(host, "on air")
        val screen = postPage()
        waitFor { row(screen.window.decorView, "on air") != null }

        val badge = row(screen.window.decorView, "on air")!!.findViewById<View>(R.id.live_layout)
        assertTrue(badge.isShown && badge.width > 0 && badge.height > 0)
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue
        badge.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(host.room.roomId, shadowOf(AppTestKit.app).nextStartedActivity!!.getStringExtra("roomId"))
        assertEquals(host.uid.toString(), host.room.roomId)
    }

    @Test
    fun anEmptyPageRecommendsTheLiveHostsWhoseCardEntersTheRoom() {
        AppTestKit.signIn(server)
        val host = server.state.newUser().apply { nickname = "Sunny" }
        server.state.openRoom(host, "live").live = true
        val screen = postPage()
        // The post list's own rows (the live home behind lists the host too)
        waitFor { fragments(screen.supportFragmentManager).any { it is PostListFragment && it.view != null } }
        val page = fragments(screen.supportFragmentManager).filterIsInstance<PostListFragment>().single().requireView()
        waitFor { row(page, "Sunny") != null }

        val card = row(page, "Sunny")!!
        assertEquals(R.id.recommend_list, (card.parent as View).id)
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue
        card.findViewById<View>(R.id.parent).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(host.room.roomId, shadowOf(AppTestKit.app).nextStartedActivity!!.getStringExtra("roomId"))
    }

    @Test
    fun aLikeOnThePostPageIsKeptAndCounted() {
        val me = AppTestKit.signIn(server)
        val post = publish(server.state.newUser(), "hello")
        val screen = postPage()
        waitFor { row(screen.window.decorView, "hello") != null }
        assertEquals("赞", likes(row(screen.window.decorView, "hello")))

        row(screen.window.decorView, "hello")!!.findViewById<View>(R.id.item_post_like).performClick()
        waitFor { likes(row(screen.window.decorView, "hello")) == "1" }
        assertEquals(setOf(me.uid), post.likes)
    }

    @Test
    fun aClosedPostRefusesComments() {
        val me = AppTestKit.signIn(server)
        val post = publish(me, "mine")
        val screen = postPage()
        waitFor { row(screen.window.decorView, "mine") != null }
        val list = fragments(screen.supportFragmentManager).filterIsInstance<PostListFragment>().single()
        row(screen.window.decorView, "mine")!!.findViewById<View>(R.id.item_post_more).performClick()
        ShadowLooper.idleMainLooper()
        list.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().single().tap("关停评论")
        waitFor { post.id in server.state.postCommentsClosed }
        waitFor { list.currentPosts.filterIsInstance<com.welvidor.natives.ivp.post.Post>().single().disableComment }

        val activity = detail(screen, "mine")
        assertTrue(list.currentPosts.isNotEmpty())
        activity.binding.stateInputEdit.setText("first")
        activity.binding.postInputSend.performClick()
        waitFor { ShadowToast.showedToast("该动态已被限制评论") }
        assertEquals(emptyList<ServerState.Comment>(), post.comments)
    }

    @Test
    fun theMoreSheetDeletesOnesOwnPostAndFavouritesAnothers() {
        val me = AppTestKit.signIn(server)
        val mine = publish(me, "mine")
        val theirs = publish(server.state.newUser(), "theirs")
        val screen = postPage()
        waitFor { row(screen.window.decorView, "mine") != null && row(screen.window.decorView, "theirs") != null }
        val list = fragments(screen.supportFragmentManager).filterIsInstance<PostListFragment>().single()
        fun more(content: String): PostActionDialog {
            row(screen.window.decorView, content)!!.findViewById<View>(R.id.item_post_more).performClick()
            ShadowLooper.idleMainLooper()
            return list.childFragmentManager.fragments.filterIsInstance<PostActionDialog>().last()
        }

        more("theirs").tap("收藏")
        waitFor { server.state.postFavorites[me.uid].orEmpty().contains(theirs.id) }
        Thread.sleep(1000) // the app takes a second tap on a more button within a second as a double tap
        more("mine").tap("删除动态")
        list.childFragmentManager.fragments.filterIsInstance<PostDeleteConfirmDialog>().single()
            .requireView().findViewById<View>(R.id.confirm).performClick()
        waitFor { mine.id !in server.state.posts && row(screen.window.decorView, "mine") == null }
    }
}
