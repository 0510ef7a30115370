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

@HiltViewModel
class LoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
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

}
