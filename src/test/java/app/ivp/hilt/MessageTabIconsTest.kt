package app.ivp.hilt

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.natives.ivp.mainpage.rank.host.RankForHostActivity
import com.welvidor.natives.ivp.post.publish.PublishPostActivity
import com.welvidor.rongim.R
import com.welvidor.rongim.contact.ContactActivity
import com.welvidor.rongim.contact.RelationshipFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The messages tab's icons (contacts, host rank, publish) and the contacts screen they open, whose
 * lists come from the follows the server keeps.
 */
@RunWith(RobolectricTestRunner::class)
class MessageTabIconsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun View.nicknames(): List<String> = when {
        this is TextView && id == R.id.tv_item_contact_nick -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nicknames() }
        else -> emptyList()
    }

    /** The names the contacts screen's list of [type] shows (0 friends, 1 follows, 2 fans, 3 followed hosts). */
    private fun ContactActivity.names(type: Int): Set<String> =
        fragments(supportFragmentManager).filterIsInstance<RelationshipFragment>()
            .single { it.requireArguments().getInt(RelationshipFragment.relationshipKey) == type }
            .view?.nicknames().orEmpty().toSet()

    private fun openContacts(): ContactActivity = Robolectric.buildActivity(ContactActivity::class.java,
        Intent(AppTestKit.app, ContactActivity::class.java)).setup().get()

    @Test
    fun eachIconOpensItsScreen() {
        AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { fragments(screen.supportFragmentManager).any { it is MessageFragment && it.view != null } }
        val tab = fragments(screen.supportFragmentManager).filterIsInstance<MessageFragment>().single()
        while (shadowOf(screen).nextStartedActivity != null) continue

        // The screen the tap started, opened with the tap's intent.
        fun opened(icon: View): String? {
            icon.performClick()
            ShadowLooper.idleMainLooper()
            val intent = shadowOf(screen).nextStartedActivity ?: return null
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().javaClass.name
        }
        assertEquals(ContactActivity::class.java.name, opened(tab.binding.messageViewVote))
        assertEquals(RankForHostActivity::class.java.name, opened(tab.binding.parent))
        assertEquals(PublishPostActivity::class.java.name, opened(tab.binding.contentView))
    }

    @Test
    fun aHostsContactsListFriendsFollowsAndFans() {
        val me = AppTestKit.signIn(server)
        val box = CommonUtils.boxStore.boxFor(User::class.java)
        box.put(box.get(1).apply { isAuthenticated = 1 })
        CommonData.currentUser = null
        val friend = server.state.newUser()
        val followed = server.state.newUser()
        val fan = server.state.newUser()
        server.state.follow(me, friend, true)
        server.state.follow(friend, me, true)
        server.state.follow(me, followed, true)
        server.state.follow(fan, me, true)

        val screen = openContacts()
        waitFor { (0..2).all { screen.names(it).isNotEmpty() } }
        assertEquals(setOf(friend.nickname), screen.names(0))
        assertEquals(setOf(friend.nickname, followed.nickname), screen.names(1))
        assertEquals(setOf(friend.nickname, fan.nickname), screen.names(2))
    }

    @Test
    fun aViewersContactsAreTheHostsTheyFollow() {
        val me = AppTestKit.signIn(server)
        val host = server.state.newUser()
        server.state.openRoom(host, "live").live = true
        server.state.follow(me, host, true)
        server.state.follow(me, server.state.newUser(), true)

        val screen = openContacts()
        waitFor { screen.names(3).isNotEmpty() }
        assertEquals(setOf(host.nickname), screen.names(3))
        assertEquals("主播通讯录", screen.findViewById<TextView>(R.id.contact_title).text.toString())
        assertTrue(screen.findViewById<View>(R.id.contact_back).width > 0)

        // A live host's avatar enters that host's room: the room id is the host's user id.
        AppTestKit.app.privacySdkInitializer.initSdks()
        screen.findViewById<View>(R.id.iv_item_contact_avatar).performClick()
        ShadowLooper.idleMainLooper()
        val room = shadowOf(AppTestKit.app).nextStartedActivity!!.getStringExtra("roomId")
        assertEquals(host.room.roomId, room)
        assertEquals(host.uid, server.state.room(room).hostUid)
    }
}
