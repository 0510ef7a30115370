package badge

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The badge list page's view model: the user's own badges come from the server (2456); a profile's
 * badge ids are filtered and looked up in the badge table synced from the server (2459), ids the
 * table lacks left out, and a list with none left keeps the one shown.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeListViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun ownBadgesThenAProfilesBadgesFromTheTable() {
        val me = AppTestKit.signIn(server)
        me.guards[server.state.rooms.values.first().hostUid] = System.currentTimeMillis() + 86_400_000L
        val model = AppTestKit.viewModel(BadgeListViewModel::class.java)

        runBlocking { model.loadInitialBadges() }
        assertEquals(listOf(3), model.badges.value!!.map { it.badgeId })

        waitFor { runBlocking { model.badgeDao.findByBadgeId(2) } != null }
        model.loadBadges(0, "2,1_5,99,1")
        waitFor { model.badges.value!!.map { it.badgeId } != listOf(3) }
        assertEquals(listOf(2, 1), model.badges.value!!.map { it.badgeId })

        model.loadBadges(0, "99")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        assertEquals(listOf(2, 1), model.badges.value!!.map { it.badgeId })
    }
}
