package app.login

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import login.LoginViewModel as CarSelectedEvent
import im.auth.ImTokenRepository
import com.welvidor.ivp.core.data.Urls
import io.objectbox.BoxStore

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    globalHolder: ApplicationScope,
    sp: SharedPreferences,
    loggedInUserRepository: LoggedInUserRepository,
    imTokenRepository: ImTokenRepository
) : CarSelectedEvent(partitionManager, globalHolder, sp, loggedInUserRepository, imTokenRepository) {

    /**
     * OneKeyLoginJob sets this to true on HttpResult.Failure.
     */
    val loginFailed = MutableLiveData<Boolean>()

    val mutableLoading = MutableLiveData<Boolean>()
    /**
     * loadingAlias is the same instance as mutableLoading, not a copy, so both names see the same
     * values. (Named apart from login.LoginViewModel's loading2, the splash's ad outcome.)
     */
    val loadingAlias: MutableLiveData<Boolean> = mutableLoading

    /**
     * Switches to the other partition and stores its server URLs. With only zone one available,
     * nothing changes.
     */
    fun switchServer(boxStore: BoxStore) {
        if (!partitionManager.onlyZoneOne) {
            partitionManager.togglePartition()
            saveUrlAndToast(boxStore.boxFor(Urls::class.java))
        }
    }

}
