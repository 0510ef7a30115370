package com.welvidor.ivp.login.login

import androidx.test.core.app.ApplicationProvider
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.natives.emotion.IvpApplication
import com.welvidor.natives.ivp.user.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login screen's view model (LoginActivity) as the view-model component builds it: a saved
 * account logs in again with its token, and the login is stored for the app's later requests.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aSavedAccountLogsInAgainWithItsToken() {
        val account = server.state.newUser()
        server.state.openSession(account) // the earlier login that left the account's token
        // the privacy agree starts the SDKs, which register the push action that a login runs
        ApplicationProvider.getApplicationContext<IvpApplication>().privacySdkInitializer.initSdks()
        val model = AppTestKit.viewModel(LoginViewModel::class.java)

        model.autoLogin(AccountInfo().apply {
            userId = account.uid
            loginToken = account.loginToken
        })
        waitFor { model.loggedInUserRepository.uid() == account.uid }
        assertEquals(account.uid, UserDao.getUidOrNegative())
        waitFor { model.loginResult2.value == true }
    }
}
