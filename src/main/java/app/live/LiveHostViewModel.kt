package app.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.homepopup.HomePopupLoader
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LiveHostViewModel @Inject constructor(
    private val homeDialogManager: HomePopupLoader,
    loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    /**
     * dialogs is the same instance as _dialogs. The element type is nullable, so observers must
     * handle a null message.
     */
    private val _dialogs: MutableLiveData<UiMessage?> = MutableLiveData()
    val dialogs: MutableLiveData<UiMessage?> = _dialogs

    val userPreferencesState = loggedInUserRepository.userPreferencesState

    private val _updates: MutableLiveData<UserUpgrade?> = MutableLiveData()
    /**
     * updates is the same instance as _updates, and it may also deliver null.
     */
    val updates: MutableLiveData<UserUpgrade?> = _updates

    init {
        viewModelScope.launch {
        }
    }
}
