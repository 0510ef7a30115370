/*
 * Holds the state shared by the splash extension checks: the starter, the stores, a box of Urls,
 * the error flag and the events flow. It starts the login check in viewModelScope.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.RoomDataStore
import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.ivp.core.data.model.SplashEvent
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class SplashViewModel(
    val starter: SplashStarter,
    val settings: RoomDataStore,
    val remoteAppConfigRepository: RemoteAppConfigRepository,
    boxStore: BoxStore,
) : ViewModel() {
    var job: Job? = null
    var hasReportedError = false
    val urlBox: Box<Urls> = boxStore.boxFor(Urls::class.java)

    /**
     * With a replay of 1, a collector that subscribes after an event was emitted still gets the
     * latest one, for example after a configuration change.
     */
    val events = MutableSharedFlow<SplashEvent>(replay = 1)
    val eventFlow: SharedFlow<SplashEvent> = events.asSharedFlow()

    fun startLoading() {
        viewModelScope.launch { checkLogin() }
    }
}
