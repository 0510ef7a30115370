package util

import android.app.Activity
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.widget.LoginWayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login screens' row of login ways (LoginWayView): a double tap on one way acts once
 * (ClickUtils.throttleClick), while a tap on another way right after it still acts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClickThrottleTest {
    @Test
    fun aDoubleTapActsOnceAndAnotherWayStillActs() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ways = LoginWayView(activity)
        activity.setContentView(ways)
        val taps = mutableListOf<String>()
        ways.onClickPhone = { taps += "phone" }
        ways.onClickAccount = { taps += "account" }

        ways.findViewById<android.view.View>(R.id.iv_login_phone).performClick()
        ways.findViewById<android.view.View>(R.id.iv_login_phone).performClick()
        ways.findViewById<android.view.View>(R.id.iv_login_account).performClick()

        assertEquals(listOf("phone", "account"), taps)
    }
}
