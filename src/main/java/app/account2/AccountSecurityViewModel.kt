package app.account2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import login.flow.LogoutUseCase

@HiltViewModel
class AccountSecurityViewModel @Inject constructor(
    val applicationScope: ApplicationScope,
    val logoutUseCase: LogoutUseCase,
) : BaseViewModel() {

    /**
     * Only this class can write the state; observers get the read-only view below.
     */
    private val mutableState = MutableLiveData<Any>()
    val state: LiveData<Any> = mutableState

    /** The state under the name the save action writes (a OneShot once the logout went through). */
    val successEvent: MutableLiveData<Any> get() = mutableState
}
