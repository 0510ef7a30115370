package app.codegen.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.callback.CallbackHub

@HiltViewModel
class VisibilityViewModel @Inject constructor(
    val visibilityRepository: FriendSelectionState,
    loggedInUserRepository: LoggedInUserRepository
) : ViewModel() {
    /**
     * uid is read once, at construction.
     */
    val uid: Int = loggedInUserRepository.uid()
    val mutableVisibility = MutableLiveData<Any?>()
    val visibility: LiveData<Any?> = mutableVisibility

    /**
     * The repository state is shared, so each new view model resets it to PUBLIC and clears
     * the friends list. Earlier selections then do not carry over.
     */
    init {
        CallbackHub.logInfo()
        visibilityRepository.mode = SelectionMode.PUBLIC
        visibilityRepository.defaultMode = SelectionMode.PUBLIC
        visibilityRepository.friends = null
    }
}
