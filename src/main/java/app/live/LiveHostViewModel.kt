package app.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.homepopup.HomePopupLoader
import app.lazy2.OneShot
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveHostViewModel @Inject constructor(
    private val homeDialogManager: HomePopupLoader,
    loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    /**
     * dialogs is the same instance as _dialogs. The value is nullable (no queue for an invalid
     * uid), so observers must handle null.
     */
    private val _dialogs: MutableLiveData<LinkedBlockingDeque<Fragment>?> = MutableLiveData()
    val dialogs: MutableLiveData<LinkedBlockingDeque<Fragment>?> = _dialogs

    val userPreferencesState = loggedInUserRepository.userPreferencesState

    private val _updates: MutableLiveData<OneShot<Boolean>?> = MutableLiveData()
    /**
     * updates is the same instance as _updates, and it may also deliver null. It carries the
     * scroll-to-top signal that MainPageCallback posts and HostPagingHandler reads.
     */
    val updates: MutableLiveData<OneShot<Boolean>?> = _updates

    init {
        viewModelScope.launch {
            // The home page's dialog queue for the logged-in user; LiveHomeFragment shows it in
            // order.
            _dialogs.value = homeDialogManager.loadFragments(userPreferencesState.value)
        }
    }
}
