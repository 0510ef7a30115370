package com.welvidor.ivp.core.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di.AppTestKit
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import com.welvidor.natives.ivp.message.HomeWebSocketMessageParser
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A pushed achievement (HomeWebSocketMessageParser.showAchievementDialog) shows its dialog on the
 * screen the user is on (here the family search): AppManager's current activity, the newest one
 * the app's activity tracker holds.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementPopupTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPushedAchievementShowsItsDialogOnTheCurrentScreen() {
        // As the privacy dialog's agree does: the SDKs (the router among them) start.
        AppTestKit.app.privacySdkInitializer.initSdks()
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(IvpFamilySearchActivity::class.java).setup().get()
        val content = JSONObject().put("name", "初露锋芒").put("icon", "").put("starNum", 3).put("h5Url", "")
        val message = JSONObject().put("code", 0).put("type", 0).put("ti", 0).put("timestamp", "")
            .put("msg", content.toString())

        HomeWebSocketMessageParser.showAchievementDialog(message.toString())
        screen.supportFragmentManager.executePendingTransactions()

        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.requireDialog().isShowing)
        assertTrue(texts(dialog.requireView()).any { "初露锋芒" in it })
    }
}
