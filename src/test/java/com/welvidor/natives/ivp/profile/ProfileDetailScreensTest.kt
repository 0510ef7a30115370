package com.welvidor.natives.ivp.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import badge.BadgeListViewModel
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.gift.ProfileGiftDetailActivity
import com.welvidor.natives.ivp.guard.RoomGuardPayDialog
import com.welvidor.natives.ivp.profile.guardian.ProfileGuardianDetailActivity
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import com.welvidor.natives.ivp.profile.media.MediaUiModel
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.user.badge.BadgeListActivity
import kotlinx.coroutines.runBlocking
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
import stubs.server.ServerState

/**
 * The profile page's detail screens, each opened by its tap on a profile (ProfileActivity, 2442):
 * the gift wall's entry, the badge count, the guardian and love entries (the guardians' join entry
 * offers the guard purchase), and the photo wall's add tile (the page it opens picks photos from its add cell).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(uid: Int): ProfileActivity {
        val intent = Intent(AppTestKit.app, ProfileActivity::class.java).putExtra("userId", uid)
        return Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
    }

    private fun call(acid: Int, from: ServerState.User, body: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=$acid")
            .header("sessionId", server.state.openSession(from))
            .post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    /** Taps [view] (its profile bound) once it shows and opens the screen it starts, as the system would. */
    private fun <T : Activity> tap(profile: ProfileActivity, view: () -> View?, type: Class<T>): T {
        waitFor { view()?.isVisible == true }
        assertTrue("the entry has a size to tap", view()!!.width > 0 && view()!!.height > 0)
        view()!!.performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    private fun texts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun theGiftWallEntryListsEveryGiftReceived() {
        val me = AppTestKit.signIn(server)
        me.balance = 1_000_000
        val host = server.state.newUser()
        server.state.openRoom(host, "room")
        val (first, second) = server.state.gifts.take(2)
        call(1006, me, "{\"receiveUid\":${host.uid},\"giftId\":${first.sn},\"giftNum\":2}")
        call(1006, me, "{\"receiveUid\":${host.uid},\"giftId\":${second.sn},\"giftNum\":5}")

        val profile = open(host.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.gift_list)?.childCount == 2 }
        val detail = tap(profile, { profile.findViewById(R.id.nav_gift) }, ProfileGiftDetailActivity::class.java)
        val list = detail.binding.list
        waitFor { list.childCount == 2 }
        assertEquals(listOf(second.name, first.name), texts(list, R.id.item_profile_gift_name))
        assertEquals(listOf("x5", "x2"), texts(list, R.id.item_profile_gift_num))
    }

    @Test
    fun theBadgeCountListsTheUsersBadges() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        other.guards[server.state.rooms.values.first().hostUid] = System.currentTimeMillis() + 86_400_000L
        val badges = AppTestKit.viewModel(BadgeListViewModel::class.java)
        runBlocking { badges.loadInitialBadges() }
        waitFor { runBlocking { badges.badgeDao.findByBadgeId(3) } != null }

        val profile = open(other.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.badge_list)?.childCount == 1 }
        val page = tap(profile, { profile.findViewById(R.id.badge_count) }, BadgeListActivity::class.java)
        val list = { page.findViewById<RecyclerView>(R.id.badge_list) }
        waitFor { list()?.childCount == 1 }
        assertEquals(listOf("Guard"), texts(list(), R.id.tv_item_badge_list_name))
    }

    @Test
    fun theGuardianEntryListsTheHostsGuardians() {
        AppTestKit.signIn(server)
        val host = server.state.newUser()
        server.state.openRoom(host, "room")
        val (shorter, longer) = List(2) { server.state.newUser() }
        shorter.guards[host.uid] = System.currentTimeMillis() + 5 * 86_400_000L
        longer.guards[host.uid] = System.currentTimeMillis() + 50 * 86_400_000L

        val profile = open(host.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.guard_list)?.childCount == 2 }
        val detail = tap(profile, { profile.findViewById(R.id.guard_entry) }, ProfileGuardianDetailActivity::class.java)
        waitFor { detail.binding.guardianList.childCount == 2 }
        assertEquals(listOf(longer.nickname, shorter.nickname), texts(detail.binding.guardianList, R.id.item_guard_detail_nick))
        // Its join entry, which takes room on screen, offers the guard purchase
        val join = detail.binding.guardianJoin
        assertTrue(join.width > 0 && join.height > 0)
        join.performClick()
        waitFor { detail.supportFragmentManager.fragments.any { it is RoomGuardPayDialog } }
    }

    @Test
    fun theLoveEntryListsTheHostsLoveClub() {
        val me = AppTestKit.signIn(server)
        me.balance = 1_000_000
        val host = server.state.newUser()
        server.state.openRoom(host, "room")
        call(2417, me, "{\"emceeId\":${host.uid},\"month\":2}")

        val profile = open(host.uid)
        waitFor { profile.findViewById<RecyclerView>(R.id.love_list)?.childCount == 1 }
        val detail = tap(profile, { profile.findViewById(R.id.love_entry) }, ProfileLoveDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.love_list)
        waitFor { list.childCount == 1 }
        assertEquals(listOf(me.nickname), texts(list, R.id.item_love_detail_nick))
        assertEquals(listOf("2000"), texts(list, R.id.item_love_detail_value))
        assertEquals("${host.nickname}'s fans", detail.findViewById<TextView>(R.id.love_name).text.toString())
    }

    @Test
    fun theOwnPhotoWallsAddTileOpensPhotoManagementWithTheUploadedPhotos() {
        val me = AppTestKit.signIn(server)
        call(2480, me, "{\"userId\":${me.uid},\"cmd\":1,\"imgUrl\":\"${server.baseUrl()}www/ivp/a.png\"}")

        val profile = open(me.uid)
        val wall = { profile.findViewById<RecyclerView>(R.id.photo_list) }
        // The avatar, then the add tile (a photo under review is not on the wall yet).
        waitFor { wall()?.childCount == 2 }
        val page = tap(profile, { wall().getChildAt(1) }, PhotoManagementActivity::class.java)
        waitFor { page.photoAdapter.data.size == 2 }
        val photo = page.photoAdapter.data[0] as MediaUiModel.Media
        assertEquals("${server.baseUrl()}www/ivp/a.png", photo.accessUrl)
        assertEquals(MediaUiModel.AddMedia, page.photoAdapter.data[1])
        // The page's own add cell opens the gallery picker
        val grid = page.findViewById<RecyclerView>(R.id.photo_list)
        waitFor { grid.childCount == 2 }
        grid.getChildAt(1).performClick()
        assertEquals(android.content.Intent.ACTION_GET_CONTENT, shadowOf(page).nextStartedActivity?.action)
    }
}
