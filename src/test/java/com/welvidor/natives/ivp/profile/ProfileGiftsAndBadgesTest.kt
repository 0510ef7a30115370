package com.welvidor.natives.ivp.profile

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import badge.BadgeListViewModel
import com.welvidor.natives.ivp.common.bean.Car
import com.welvidor.natives.emotion.R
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
import org.robolectric.Shadows.shadowOf
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import stubs.server.ServerState

/**
 * Another user's profile (ProfileActivity, 2442): a host's gift wall lists the gifts the host
 * received, each once with its count; a user's badge row shows the badges the user earned (looked
 * up in the badge table the user's own badge page syncs) with their count; one's own profile shows
 * the chat borders owned (2463 type 1) after the no-border tile, and its arrow opens the border screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileGiftsAndBadgesTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(uid: Int): ProfileActivity {
        val intent = Intent(AppTestKit.app, ProfileActivity::class.java).putExtra("userId", uid)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun send(from: ServerState.User, to: ServerState.User, giftSn: Int, num: Int) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=1006")
            .header("sessionId", server.state.openSession(from))
            .post("{\"receiveUid\":${to.uid},\"giftId\":$giftSn,\"giftNum\":$num}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    @Test
    fun aHostsGiftWallListsTheGiftsReceived() {
        val me = AppTestKit.signIn(server)
        me.balance = 1_000_000
        val host = server.state.newUser()
        server.state.openRoom(host, "room")
        val (first, second) = server.state.gifts.take(2)
        send(me, host, first.sn, 1)
        send(me, host, second.sn, 3)
        send(me, host, first.sn, 1)

        val profile = open(host.uid)
        val wall = { profile.findViewById<RecyclerView>(R.id.gift_list) }
        waitFor { wall()?.run { isVisible && childCount == 2 } == true }
        val shown = (0 until 2).map { i ->
            wall().getChildAt(i).run {
                findViewById<TextView>(R.id.item_profile_gift_name).text.toString() to
                    findViewById<TextView>(R.id.item_profile_gift_num).text.toString()
            }
        }
        assertEquals(listOf(second.name to "x3", first.name to "x2"), shown)
    }

    @Test
    fun aUsersBadgeRowShowsTheBadgesEarned() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        other.guards[server.state.rooms.values.first().hostUid] = System.currentTimeMillis() + 86_400_000L
        val badges = AppTestKit.viewModel(BadgeListViewModel::class.java)
        runBlocking { badges.loadInitialBadges() }
        waitFor { runBlocking { badges.badgeDao.findByBadgeId(3) } != null }

        val profile = open(other.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.badge_list)?.childCount == 1 }
        assertEquals("1枚", profile.findViewById<TextView>(R.id.badge_count).text.toString())
        // A user who is no host has no host info: no chips such as "0cm" or "型血"
        assertFalse(profile.findViewById<View>(R.id.info_chip_group).isShown)
    }

    @Test
    fun ownProfileBorderRowShowsTheBordersOwned() {
        val me = AppTestKit.signIn(server)
        server.state.borderCatalog.add(arrayOf(7, "Gold"))
        server.state.borderCatalog.add(arrayOf(8, "Silver"))
        me.borders.add(8)

        val profile = open(me.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.border_list)?.childCount == 2 }
        // Its arrow opens the border screen
        val nav = profile.findViewById<View>(R.id.nav_border)
        assertTrue(nav.width > 0)
        nav.performClick()
        assertEquals(MessageBorderActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }

    @Test
    fun ownProfileSelectsTheNoBorderTileWhenTheBorderInUseIsNotShown() {
        val me = AppTestKit.signIn(server)
        for (id in 1..4) {
            server.state.borderCatalog.add(arrayOf(id, "B$id"))
            me.borders.add(id)
        }
        me.chatBorder = 4

        val profile = open(me.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.border_list)?.childCount == 4 }
        val tile = profile.findViewById<RecyclerView>(R.id.border_list).getChildAt(0)
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.border_selected).visibility)
    }

    @Test
    fun aCarRowShowsItsTypeLabel() {
        val adapter = ProfileCarAdapter(mutableListOf(Car(name = "Jeep", sn = 1, using = false, level = 5)))
        val holder = adapter.onCreateViewHolder(FrameLayout(AppTestKit.app), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("史诗", holder.getTextView(R.id.item_car_type).text.toString())
    }
}
