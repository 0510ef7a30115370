package app.chatroom3

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's badges in a room (LiveRoomViewModel.getHostBadges, as the gift-track toggle asks):
 * the live badge info (RequestAction 19, 2406) fills honorBadgeMap with the star badge first, then
 * the badges the host has earned from its fans in their order (love before guard).
 */
@RunWith(RobolectricTestRunner::class)
class HostBadgeInfoTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHostsEarnedBadgesFollowTheStarBadge() {
        AppTestKit.signIn(server)
        val host = server.state.newUser()
        val fan = server.state.newUser()
        fan.guards[host.uid] = System.currentTimeMillis() + 86_400_000L
        fan.loves[host.uid] = 100L
        val model = AppTestKit.viewModel(LiveRoomViewModel::class.java, "roomId" to "100")

        model.getHostBadges(host.uid)
        waitFor { model.honorBadgeMap.value != null }

        val badges = model.honorBadgeMap.value!!
        assertEquals(listOf(8, 3, 1), badges.map { it.type })
        assertEquals(R.drawable.live_mission_ic_0, badges[0].icon)
        assertEquals(listOf("守护之星"), badges.filter { it.type == 1 }.map { it.badgeName })
    }
}
