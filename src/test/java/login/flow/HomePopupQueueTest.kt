package login.flow

import android.os.SystemClock
import app.di.AppTestKit
import app.homepopup.HomeActivityHintDialog
import app.homepopup.HomePopupLoader
import app.mainpage.base.PrivacyUpdateDialog
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.natives.emotion.LoggedInUserPrefs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PrivacyUpdateInfo

/**
 * The main page's popup queue (HomePopupLoader, as the app component builds it): the privacy
 * update comes first until it is read, and the home activity shows until it was shown three times
 * today.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupQueueTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private val settings get() = AppTestKit.component.settingsStore.get() as SettingsStore
    private val config get() = AppTestKit.component.cacheStore.get() as CacheStore

    private fun queue() = runBlocking {
        (AppTestKit.component.lazyProvider25.get() as HomePopupLoader).loadFragments(LoggedInUserPrefs.getDefaultInstance())!!.toList()
    }

    @Test
    fun unreadPrivacyUpdateLeadsAndTheHomeActivityFollows() {
        config.privacyUpdate = PrivacyUpdateInfo(1767312000000)
        config.privacyUpdateDate = "2026年01月02日"
        settings.homeActivity = HomeActivity("img", "act")
        settings.updateShowCount(2)

        val popups = queue()
        val privacy = popups.first() as PrivacyUpdateDialog
        assertEquals("2026年01月02日", privacy.requireArguments().getString("update_time"))
        val home = popups.filterIsInstance<HomeActivityHintDialog>().single()
        assertEquals(HomeActivity("img", "act"), home.requireArguments().getParcelable<HomeActivity>("home_activity"))

        config.updatePrivacyUpdate()
        assertEquals(null, config.updateTime)
        assertEquals("1767312000000,1", config.preferences.getString("privacy_update_info", null))
    }

    @Test
    fun homeActivityShownThreeTimesTodayIsLeftOut() {
        // the framework's "today" reads Robolectric's clock; the app stamps the show with the real one
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        settings.homeActivity = HomeActivity("img", "act")
        settings.updateShowCount(3)
        assertEquals(3, settings.reportShowCount()!!.showCount)
        assertTrue(settings.reportShowCount()!!.isToday)

        val popups = queue()
        assertTrue(popups.toString(), popups.none { it is HomeActivityHintDialog || it is PrivacyUpdateDialog })
    }

    @Test
    fun theActivityTheLoginStoresIsTheOneThePopupShows() {
        val login = AppTestKit.viewModel(app.login.LoginViewModel::class.java)
        login.homeActivityRepository.activity = HomeActivity("img", "act")

        val home = queue().filterIsInstance<HomeActivityHintDialog>().single()
        assertEquals(HomeActivity("img", "act"), home.requireArguments().getParcelable<HomeActivity>("home_activity"))
    }
}
