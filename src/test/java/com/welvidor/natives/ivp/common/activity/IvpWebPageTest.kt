package com.welvidor.natives.ivp.common.activity

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.di.AppTestKit
import com.welvidor.natives.ivp.user.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The activity web page (IvpWebViewActivity, opened by the launcher's open): its title, the page with the user's parameters, and the page's exit call. */
@RunWith(RobolectricTestRunner::class)
class IvpWebPageTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun launch(configure: Intent.() -> Unit = {}): IvpWebViewActivity {
        IvpWebViewActivity.start(AppTestKit.app, server.baseUrl() + "www/ivp/event.html?from=home", "活动")
        val intent = shadowOf(AppTestKit.app).nextStartedActivity.apply(configure)
        return Robolectric.buildActivity(IvpWebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePageGetsTheUsersParametersAndItsExitCloses() {
        AppTestKit.signIn(server)
        val user = UserDao.getUser()
        val page = launch { putExtra("roomId", "10001") }
        assertEquals("活动", page.mToolbar.title?.toString()) // the web_title extra, not the app's label

        val loaded = shadowOf(page.mWebView as WebView).lastLoadedUrl
        assertEquals(server.baseUrl() + "www/ivp/event.html?from=home&userId=${user.uid}&sessionId=${user.sessionId}&roomId=10001",
            loaded.substringBefore("&fromType="))

        IvpWebViewActivity.JavaScriptObject(page).onYYGameExit()
        assertTrue(page.isFinishing)
    }

    @Test
    fun withoutParametersThePageIsOpenedAsGiven() {
        AppTestKit.signIn(server)
        val page = launch { putExtra("add_params", false) }
        assertEquals(server.baseUrl() + "www/ivp/event.html?from=home", shadowOf(page.mWebView as WebView).lastLoadedUrl)
    }

    @Test
    fun aFileInputOfTwoTypesOpensAPickerForBoth() {
        AppTestKit.signIn(server)
        val page = launch()
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*", "video/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        assertTrue(page.mWebView.webChromeClient!!.onShowFileChooser(page.mWebView, ValueCallback<Array<Uri>> {}, params))
        val picker = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals("*/*", picker.type)
        assertEquals(listOf("image/*", "video/*"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList())
    }
}
