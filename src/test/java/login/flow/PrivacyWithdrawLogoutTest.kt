package login.flow

import app.account2.AccountSecurityViewModel
import app.account2.SaveWithLoadingAction
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Withdrawing the privacy consent (the privacy settings' confirm, through LogoutUseCase): the
 * server ends the session (2445) and only then is the consent withdrawn and the stored login
 * cleared; a refused logout leaves both as they were.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyWithdrawLogoutTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private val privacy get() = AppTestKit.component.lazyProvider1.get() as PrivacyStatusManager
    private val login get() = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository

    private fun withdraw(): AccountSecurityViewModel {
        val model = AppTestKit.viewModel(AccountSecurityViewModel::class.java)
        runBlocking { SaveWithLoadingAction(model, true, true)() }
        return model
    }

    @Test
    fun theServerLogsOutThenConsentAndLoginAreGone() {
        AppTestKit.signIn(server)
        val session = UserDao.getUser().sessionId
        privacy.agree()
        runBlocking { login.updateNickname("me") }
        waitFor { login.userPreferencesState.value.basicInfo.nickname == "me" }

        val model = withdraw()
        assertNull(server.state.sessions[session])
        assertFalse(privacy.isAgreed)
        waitFor { login.userPreferencesState.value.basicInfo.nickname.isEmpty() }
        assertTrue(model.successEvent.value != null)
    }

    @Test
    fun aRefusedLogoutKeepsConsentAndLogin() {
        privacy.agree()
        runBlocking { login.updateNickname("me") }
        waitFor { login.userPreferencesState.value.basicInfo.nickname == "me" }

        val model = withdraw()
        assertTrue(privacy.isAgreed)
        assertEquals("me", login.userPreferencesState.value.basicInfo.nickname)
        assertNull(model.successEvent.value)
    }
}
