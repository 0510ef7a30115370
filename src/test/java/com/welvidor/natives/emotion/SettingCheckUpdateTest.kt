package com.welvidor.natives.emotion

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppTestKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.IvpServer

/**
 * The settings screen's update item: it shows the installed version, and a tap asks the local
 * server; with no newer version a toast says so, with one the download dialog opens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingCheckUpdateTest {
    private lateinit var server: IvpServer

    @Before
    fun start() {
        server = AppTestKit.startServer()
        AppTestKit.signIn(server)
    }

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun showsTheVersionAndTellsWhetherANewerOneIsOffered() {
        val activity = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()
        val item = activity.findViewById<View>(com.welvidor.natives.ivp.R.id.item_update)
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        assertTrue(texts(item).toString(), texts(item).contains("当前版本 $version"))

        item.performClick()
        AppTestKit.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        ShadowToast.reset()
        server.state.latestVersion = "99.0"
        Thread.sleep(1100) // the item takes one tap a second
        item.performClick()
        AppTestKit.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
