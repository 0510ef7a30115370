package app.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.l0_2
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
    private val _dialogs: l0_2<UiMessage?> = l0_2()
    val dialogs: l0_2<UiMessage?> = _dialogs

    val userPreferencesState = loggedInUserRepository.userPreferencesState

    private val _updates: l0_2<UserUpgrade?> = l0_2()
    /**
     * updates is the same instance as _updates, and it may also deliver null.
     */
    val updates: l0_2<UserUpgrade?> = _updates

    init {
        viewModelScope.launch {
        }
    }
}
