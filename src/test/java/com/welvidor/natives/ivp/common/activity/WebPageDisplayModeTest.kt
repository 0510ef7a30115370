package com.welvidor.natives.ivp.common.activity

import android.view.WindowInsetsController
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A web page opened for real-name verification (its address holds "_verify_realname") takes the
 * whole screen: the system bars are hidden and come back for a moment on a swipe; another page keeps
 * the bars.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageDisplayModeTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(page: String): IvpWebViewActivity {
        IvpWebViewActivity.start(AppTestKit.app, server.baseUrl() + "www/ivp/" + page, "")
        val intent = shadowOf(AppTestKit.app).nextStartedActivity
        return Robolectric.buildActivity(IvpWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun theVerificationPageHidesTheBarsUntilASwipe() {
        AppTestKit.signIn(server)
        val verify = open("h5_verify_realname.html")
        assertEquals(DisplayMode.IMMERSIVE, verify.displayMode)
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
            verify.window.insetsController!!.systemBarsBehavior)

        val other = open("event.html")
        assertEquals(DisplayMode.DEFAULT, other.displayMode)
        assertEquals(WindowInsetsController.BEHAVIOR_DEFAULT, other.window.insetsController!!.systemBarsBehavior)
    }
}
