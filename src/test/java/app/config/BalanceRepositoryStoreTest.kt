package app.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welvidor.natives.ivp.DaggerSingletonComponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet balance that the gift, room and mine view models share: the app component's
 * BalanceRepository keeps an update in its own store and hands it back through balanceFlow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceRepositoryStoreTest {

    @Test
    fun updateIsReadBack() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val component = DaggerSingletonComponent.builder().applicationContextModule(ApplicationContextModule(app)).build()
        val repository = component.lazyProvider22.get() as BalanceRepository

        repository.updateBalance(120L, 7L)
        repository.updateBalance(null, 9L)

        val balance = withTimeout(5_000) { repository.balanceFlow.first { it.conch == 9L } }
        assertEquals(120L, balance.gold)
    }
}
