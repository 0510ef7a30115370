package app.post

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.post.adapter.PostAdapter
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.post.OfficialRewardPostActivity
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

/**
 * The official reward posts: the messages tab's post page (私密圈, 2469 cmd 1) shows the posts the
 * official account rewarded in a block of their own, and its entry opens OfficialRewardPostActivity,
 * which pages them (cmd 26).
 */
@RunWith(RobolectricTestRunner::class)
class OfficialRewardPostTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun thePostPageShowsTheOfficialRewardPostsAndItsEntryListsThem() {
        AppTestKit.signIn(server)
        val author = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"picked\",\"vaList\":[{\"url\":\"${server.baseUrl()}ivp/picked.png\",\"type\":1}]}"
                .toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        server.state.officialRewardPosts.add(server.state.posts.keys.single())

        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.findViewById<ViewPager2>(R.id.message_pager) != null }
        screen.findViewById<ViewPager2>(R.id.message_pager).setCurrentItem(1, false)
        val pages = { views(screen.window.decorView).filterIsInstance<RecyclerView>().filter { it.adapter is PostAdapter } }
        waitFor { pages().any { it.adapter!!.itemCount == 2 } }
        waitFor {
            // The block stands after the post itself: scroll the page's list to it.
            views(screen.window.decorView).filterIsInstance<RecyclerView>().filter { it.adapter is PostAdapter }.forEach { it.scrollToPosition(1) }
            screen.findViewById<RecyclerView>(R.id.official_reward_list)?.run { isShown && childCount == 1 } == true
        }
        screen.findViewById<View>(R.id.nav_official_reward_post).performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(OfficialRewardPostActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("official_reward", false))
        val list = Robolectric.buildActivity(OfficialRewardPostActivity::class.java, opened).setup().get()
        waitFor { list.window.decorView.findText("picked") != null }
    }
}
