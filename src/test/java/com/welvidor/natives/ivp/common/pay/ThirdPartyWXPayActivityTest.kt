package com.welvidor.natives.ivp.common.pay

import android.content.Intent
import android.view.View
import app.di.AppTestKit
import com.welvidor.natives.ivp.common.widget.ProgressWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The H5 WeChat pay page: its bar shows the page's load and hides when it is loaded; the page's title becomes the screen's. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyWXPayActivityTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theBarFollowsTheLoadAndThePageTitlesTheScreen() {
        AppTestKit.signIn(server)
        val intent = Intent(RuntimeEnvironment.getApplication(), ThirdPartyWXPayActivity::class.java)
            .putExtra("actUrl", server.baseUrl() + "pay.html")
        val activity = Robolectric.buildActivity(ThirdPartyWXPayActivity::class.java, intent).setup().get()
        val web = activity.findViewById<View>(com.welvidor.natives.emotion.R.id.pbWebView) as ProgressWebView
        val chrome = web.webChromeClient!!

        chrome.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, web.bar.visibility)
        assertEquals(40, web.bar.progress)
        chrome.onProgressChanged(web, 100)
        assertEquals(View.INVISIBLE, web.bar.visibility)
        chrome.onReceivedTitle(web, "收银台")
        assertEquals("收银台", activity.title.toString())
    }
}
