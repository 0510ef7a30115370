package com.welvidor.natives.ivp.mainpage

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.login.LoginViewModel
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main page greets a VIP by name once the login has stored the user (MainViewModel's
 * showVipVisitingGreetState, shown by VipVisitingGreetDialogFragment).
 */
@RunWith(RobolectricTestRunner::class)
class VipVisitingGreetTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aLoggedInVipIsGreetedByName() {
        val account = server.state.newUser()
        account.mobileNo = "13900000031"
        account.passwordMd5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".toByteArray())))
        account.nickname = "山间明月"
        account.vip = 3
        AppTestKit.app.privacySdkInitializer.initSdks()
        AppTestKit.viewModel(LoginViewModel::class.java).submitAccountLogin("13900000031", "abc123")
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == account.uid }

        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        waitFor { main.supportFragmentManager.findFragmentByTag("vip_visiting_greet") != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("vip_visiting_greet") as DialogFragment).requireDialog()
        assertEquals("尊贵的VIP 山间明月，欢迎回来", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
