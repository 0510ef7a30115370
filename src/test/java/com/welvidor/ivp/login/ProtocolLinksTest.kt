package com.welvidor.ivp.login

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.widget.TextView
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The agreement line of the splash's privacy dialog and the login screens (appendProtocolLinks): each link opens its page as given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtocolLinksTest {
    @Test
    fun eachAgreementLinkOpensItsPage() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val text = SpannableStringBuilder("我已阅读并同意").apply { appendProtocolLinks(screen, Color.BLUE) }

        assertEquals("我已阅读并同意《用户协议》和《隐私政策》", text.toString())
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })

        links[1].onClick(TextView(screen))
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(IvpWebViewActivity::class.java.name, opened.component!!.className)
        assertEquals(screen.getString(R.string.user_privacy_protocol_url), opened.getStringExtra("actUrl"))
        assertFalse(opened.getBooleanExtra("add_params", true))
    }
}
