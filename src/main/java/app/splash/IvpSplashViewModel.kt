package app.splash

import android.content.Context
import android.content.SharedPreferences
import app.auth.RoomDataStore
import app.ui2.CommonUtils
import app.cache.RichLevelIconRepository
import app.service.CarService
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.objectbox.BoxStore
import javax.inject.Inject
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull

@HiltViewModel
class IvpSplashViewModel @Inject constructor(
    val scope: CoroutineScope,
    splashRepository: SplashStarter,
    sp: SharedPreferences,
    @ApplicationContext val context: Context,
    val carService: CarService,
    roomDataStore: RoomDataStore,
    remoteAppConfigRepository: RemoteAppConfigRepository,
    val richLevelIconRepository: RichLevelIconRepository,
    boxStore: BoxStore
) : SplashViewModel(splashRepository, roomDataStore, remoteAppConfigRepository, boxStore) {
    /**
     * Null means no ad fetch was started. Kind 0 and awaitStartupAd then return at once.
     */
    var adJob: Job? = null
    val prefs: SharedPreferences = sp
    /**
     * Read once at construction, so later user changes are not seen here.
     */
    val user: User = CommonUtils.getUser()
    /**
     * replay = 1 keeps the last event, so a collector that subscribes late still receives it.
     */
    val mutableEvent = MutableSharedFlow<Unit>(replay = 1)
    val event: SharedFlow<Unit> = mutableEvent.asSharedFlow()

    /**
     * The stored account found by the login check, or null when there is none to log in with.
     */
    val channel = MutableSharedFlow<AccountInfo?>(replay = 1)

    /**
     * True until the login check has run; the splash moves on once it turns false.
     */
    val mutableLoading = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Whether the login check found an account to log in with.
     */
    val mutableAdReady = MutableStateFlow(false)
    val adReadyFlow: StateFlow<Boolean> = mutableAdReady.asStateFlow()

    // Waits for the startup ad job, at most for the given timeout
    suspend fun awaitStartupAd(timeout: Duration) {
        // On timeout this returns null without cancelling adJob, which keeps running.
        withTimeoutOrNull(timeout) { adJob?.join() }
    }
}
