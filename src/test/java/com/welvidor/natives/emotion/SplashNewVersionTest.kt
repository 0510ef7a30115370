package com.welvidor.natives.emotion

import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.AppTestKit
import com.welvidor.ivp.core.data.model.SplashEvent
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import com.welvidor.natives.ivp.splash.BaseSplashViewModel
import com.welvidor.natives.ivp.splash.IPConfigUseCase
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.IvpServer
import java.time.Duration

/**
 * The splash's version check against the local server: when it holds a newer, forced version, the
 * splash shows the update dialog with download and exit, and exit leaves without opening the main
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashNewVersionTest {
    companion object {
        private lateinit var server: IvpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = IvpServer.start(0)
            server.state.latestVersion = "99.0"
            server.state.latestVersionForced = true
            System.setProperty("ivp.server.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("ivp.server.url")
        }
    }

    /** Robolectric makes a new Application for each test in this process: undo what the last one set. */
    @After
    fun resetApp() = AppTestKit.reset()

    @Test
    fun forcedUpdateShowsTheDownloadDialogAndExitLeaves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val splash = Robolectric.buildActivity(IvpSplashActivity::class.java).setup().get()
        val privacy = nextDialog(app, null)
        click(privacy, "\u540c\u610f")
        val update = nextDialog(app, privacy)

        assertTrue(texts(update.window!!.decorView).any { it.contains("99.0") })
        click(update, app.getString(R.string.imi_common_button_exit))
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** The base splash model's "no new version" callback waits for the version answer: a newer version skips it. */
    @Test
    fun newVersionSkipsTheVersionUnavailableCallback() {
        var called = false
        val model = object : BaseSplashViewModel(IPConfigUseCase(MainScope()), QueryVersionInfoUseCase(), ObjectBox.boxStore) {
            override fun onVersionUnavailable() {}
        }
        model.requestsAfterGetIPConfig(hashMapOf<String, Any>("VERS" to "1.0")) { called = true }
        repeat(800) {
            if (model.splashEvent.value == null) Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue(model.splashEvent.value is SplashEvent.NewVersion)
        assertFalse(called)
    }

    /** Runs the main looper with real time (the app waits on the local server) until a dialog other than [before] shows. */
    private fun nextDialog(app: Application, before: Dialog?): Dialog {
        repeat(800) {
            val latest = ShadowDialog.getLatestDialog()
            if (latest != null && latest !== before && latest.isShowing) return latest
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        throw AssertionError("no new dialog; started: ${shadowOf(app).peekNextStartedActivity()}, " +
            "latest: ${ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }}, toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    private fun click(dialog: Dialog, text: String) {
        find(dialog.window!!.decorView, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && text.contentEquals(view.text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
