package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.DataStoreFactory
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetworkLogin
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The logged-in user's repository keeps a login, the teenager switches and a logout in its DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggedInUserRepositoryTest {

    @Test
    fun loginIsKeptUntilCleared() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val file = Files.createTempDirectory("prefs").resolve("logged_in_user.pb").toFile()
        val store = DataStoreFactory.create(LoggedInUserPreferencesSerializer(), produceFile = { file })
        val repository = LoggedInUserRepository(store, scope)
        val login = Gson().fromJson(
            """{"uid":1042,"nickName":"Mia","vip":3,"offlineMsgAuth":1,"regTime":"2020-01-01 00:00:00"}""",
            NetworkLogin::class.java,
        )

        repository.saveLoginInfo(login, "im-token")
        repository.updateTeenagerConfig(show = true, on = true)
        val saved = withTimeout(5_000) { repository.userPreferencesState.first { it.loggedInInfo.teenagerMode } }

        assertEquals(1042, repository.awaitAuthenticatedUid())
        assertEquals("Mia", saved.basicInfo.nickname)
        assertEquals(3, saved.basicInfo.vipLevel)
        assertEquals("im-token", saved.imToken)
        assertTrue(saved.loggedInInfo.pushDisable)
        assertTrue(saved.loggedInInfo.regDays > 1000)
        assertTrue(repository.isTeenagerModeOn)

        repository.clear()
        withTimeout(5_000) { repository.userPreferencesState.first { it.uid == 0 } }
        assertNull(repository.awaitAuthenticatedUid())
        scope.cancel()
    }
}
