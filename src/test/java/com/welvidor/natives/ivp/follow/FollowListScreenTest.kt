package com.welvidor.natives.ivp.follow

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import follow.FollowEmpty
import follow.FollowRefreshListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The following list screen (IvpFollowActivity, 1017 through FetchFollowPageCoroutine): the
 * followed host is listed and its row's button unfollows; a load the server refuses (FollowEmpty)
 * shows the empty tip instead.
 */
@RunWith(RobolectricTestRunner::class)
class FollowListScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(targetId: Int) = Robolectric.buildActivity(IvpFollowActivity::class.java,
        Intent(AppTestKit.app, IvpFollowActivity::class.java).putExtra("targetId", targetId).putExtra("type", 1)).setup().get()

    @Test
    fun theFollowedHostIsListedAndARefusedLoadShowsTheEmptyTip() {
        val me = AppTestKit.signIn(server)
        me.following.add(server.state.rooms.values.first().hostUid)

        val mine = open(me.uid)
        waitFor { mine.findViewById<RecyclerView>(R.id.follow_list).childCount == 1 }
        assertEquals(View.GONE, mine.findViewById<View>(R.id.empty).visibility)
        // The row's button unfollows (1025) and then offers to follow again
        val button = mine.findViewById<RecyclerView>(R.id.follow_list).getChildAt(0).findViewById<TextView>(R.id.tv_attention)
        assertEquals("取消关注", button.text.toString())
        button.performClick()
        waitFor { ShadowToast.showedToast("已取消关注") }
        assertEquals(emptySet<Int>(), me.following)
        waitFor { mine.findViewById<RecyclerView>(R.id.follow_list).getChildAt(0).findViewById<TextView>(R.id.tv_attention).text.toString() == "关注" }

        val unknown = open(me.uid + 1000)
        waitFor { unknown.findViewById<View>(R.id.follow_list).visibility == View.GONE }
        assertEquals(View.VISIBLE, unknown.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun aLaterPageThatFailsKeepsTheRowsAndIsAskedForAgain() {
        val me = AppTestKit.signIn(server)
        me.following.add(server.state.rooms.values.first().hostUid)
        val mine = open(me.uid)
        waitFor { mine.findViewById<RecyclerView>(R.id.follow_list).childCount == 1 }

        server.stop() // no network
        FollowRefreshListener(mine).onLoadMore(mine.binding.refreshLayout)
        waitFor { mine.viewModel.follows.value == FollowEmpty }
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.follow_list).visibility)
        assertEquals(IvpFollowActivity.INITIAL_PAGE, mine.page)
    }
}
