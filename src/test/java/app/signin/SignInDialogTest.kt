package app.signin

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.IvpApplication
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import java.time.LocalDate
import login2.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The home's daily sign-in popup (HomePopupLoader's SignInDialog, shown by the live home once a
 * day to a user with a bound phone): its 领取 signs today in (2493 cmd 2) and pays the day's prize.
 */
@RunWith(RobolectricTestRunner::class)
class SignInDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHomesDailyPopupSignsTodayIn() {
        // the app's own phone login, after the privacy agree, stores the bound phone the popup asks for
        val phone = "13900000002"
        val app = ApplicationProvider.getApplicationContext<IvpApplication>()
        app.privacyStatusManager.agree()
        app.privacySdkInitializer.initSdks()
        val login = AppTestKit.viewModel(LoginViewModel::class.java)
        login.login(phone, "")
        waitFor { server.state.lastSmsCode(phone) != null }
        login.loginByPhone(phone, server.state.lastSmsCode(phone), false)
        waitFor { login.navigationEvent.value == true }
        val me = server.state.findByMobile(phone)
        val before = me.balance

        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        var dialog: SignInDialog? = null
        waitFor {
            dialog = main.supportFragmentManager.fragments.filterIsInstance<SignInDialog>().firstOrNull()
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<View>(R.id.tv_sign_in_take).performClick()
        val prize = intArrayOf(10, 20, 30, 40, 50, 60, 100)[LocalDate.now().dayOfWeek.value - 1]
        waitFor { ShadowToast.showedToast("签到成功，获得${prize}金币") }
        assertEquals(before + prize, me.balance)
    }
}
