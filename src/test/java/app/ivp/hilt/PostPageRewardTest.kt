package app.ivp.hilt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.post.PostListFragment
import app.reward.RewardFragment
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.reward.message.RenteTroMessageView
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

/**
 * Rewarding a post from the messages tab's post page (私密圈): the reward panel pays the gift, the
 * server keeps the reward, and the refreshed page shows it on the post and in its reward messages.
 */
@RunWith(RobolectricTestRunner::class)
class PostPageRewardTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The list row (item view) showing [content]. */
    private fun row(root: View, content: String): View? {
        var view = root.findText(content) ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    @Test
    fun aRewardShowsOnThePostAndInTheRewardMessages() {
        val me = AppTestKit.signIn(server)
        me.balance = 100
        val author = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"hello\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val gift = server.state.gifts.first()

        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.findViewById<ViewPager2>(R.id.message_pager) != null }
        screen.findViewById<ViewPager2>(R.id.message_pager).setCurrentItem(1, false)
        waitFor { row(screen.window.decorView, "hello") != null }
        row(screen.window.decorView, "hello")!!.findViewById<View>(R.id.reward_layout).performClick()

        val list = fragments(screen.supportFragmentManager).filterIsInstance<PostListFragment>().single()
        waitFor { list.childFragmentManager.fragments.any { it is RewardFragment && it.view?.findText(gift.name) != null } }
        val panel = list.childFragmentManager.fragments.filterIsInstance<RewardFragment>().single()
        panel.requireView().findViewById<View>(R.id.tv_im_gift_send).performClick()
        waitFor { server.state.postRewards.isNotEmpty() }
        assertEquals(listOf(me.uid to gift.sn), server.state.postRewards.map { it.from to it.giftSn })
        assertEquals(100L - gift.price, me.balance)
        // the reward shows on the post once the app hears it was given (before the refresh below, so the two don't cross)
        waitFor { row(screen.window.decorView, "hello")?.findViewById<RecyclerView>(R.id.reward_list)?.adapter?.itemCount == 1 }

        // The page's pull to refresh: the list and its reward messages come again from the server.
        val shown = list.viewModel.posts.value
        list.refreshList()
        list.postRouter!!.invoke()
        val messages = screen.findViewById<RenteTroMessageView>(R.id.post_reward_message_view)
        waitFor { messages.isShown }
        val text = messages.binding.marqueeMessage.text.toString()
        assertTrue(text, text.contains("打赏") && text.contains("x1"))
        waitFor { list.viewModel.posts.value !== shown && row(screen.window.decorView, "hello") != null }
        val reward = list.viewModel.posts.value!!.filterIsInstance<Post>().single().rewardList.single()
        assertEquals(listOf(me.nickname, gift.name, 1), listOf(reward.nickname, reward.giftName, reward.giftNum))
        // the row is bound again from the refreshed list
        waitFor { row(screen.window.decorView, "hello")?.findViewById<RecyclerView>(R.id.reward_list)?.adapter?.itemCount == 1 }
        val post = row(screen.window.decorView, "hello")!!
        assertTrue(post.findViewById<View>(R.id.reward_text).isShown)
        assertFalse(post.findViewById<View>(R.id.empty_reward_text).isShown)
    }
}
