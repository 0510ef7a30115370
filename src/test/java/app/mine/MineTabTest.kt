package app.mine

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.follow.IvpFollowActivity
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.IvpServer

/**
 * The main page's mine tab with a user logged in: on resume it syncs the user's info with the
 * server (nickname, balance, counts), hides the not-logged-in overlay and lists its entries; its
 * following count opens the user's following list.
 */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var server: IvpServer

    @Before
    fun start() {
        server = AppTestKit.startServer()
    }

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun showsTheServersInfoOfTheLoggedInUserAndOpensTheFollowingList() {
        val me = AppTestKit.signIn(server)
        me.nickname = "山间明月"
        me.balance = 1234
        me.following.add(server.state.rooms.values.first().hostUid)

        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val nick = main.findViewById<TextView>(R.id.tv_mine_nick)
        AppTestKit.waitFor { nick.text.toString() == "山间明月" }

        assertEquals("1234", main.findViewById<TextView>(R.id.gold_num).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_mine_not_login).visibility)
        assertTrue(main.findViewById<RecyclerView>(R.id.recycler_mine_other).childCount > 0)
        // The page is a column: the account row sits below the info row and the sign-in entry below it, each of some height.
        val info = main.findViewById<View>(R.id.cl_mine_info)
        val account = main.findViewById<View>(R.id.cl_mine_account)
        val signIn = main.findViewById<View>(R.id.signIn_entry_layout)
        assertTrue(account.height > 0 && signIn.height > 0)
        assertTrue(account.top >= info.bottom && signIn.top >= account.bottom)
        val following = main.findViewById<TextView>(R.id.attention_num)
        assertEquals("关注\n1", following.text.toString())

        following.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(IvpFollowActivity::class.java.name, next.component!!.className)
        assertEquals(me.uid, next.getIntExtra("targetId", 0))
        assertEquals(1, next.getIntExtra("type", -1))
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    fun theLowestEntryIsReachedByScrollingOnAShortScreen() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recycler_mine_other)
        AppTestKit.waitFor { list.childCount > 0 }
        fun lowestShown(): Boolean {
            val lowest = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView ?: return false
            val shown = Rect()
            return lowest.getGlobalVisibleRect(shown) && shown.height() == lowest.height
        }
        assertFalse(lowestShown())

        val page = generateSequence(list.parent as View) { it.parent as? View }.first { it.canScrollVertically(1) }
        page.scrollBy(0, 100_000)
        AppTestKit.waitFor { lowestShown() }
    }
}
