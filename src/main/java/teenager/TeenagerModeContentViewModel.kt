/*
 * Holds the teenager-mode screen state: the fetched content and a locked flag, each exposed
 * read-only through LiveData. Creating the view model starts the server-time check and a
 * background poll. The time check either sets locked or fetches content and starts a timer kept in
 * timeJob, and the poll is kept in checkJob.
 */
package teenager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.rank2.MultiCaseFunction
import app.chatroom3.BackgroundPollCoroutine
import util.mapState

@HiltViewModel
class TeenagerModeContentViewModel @Inject constructor(
    loggedInUserRepository: LoggedInUserRepository,
) : BaseViewModel() {

    /**
     * Filled with the content response; read it through the read-only content property.
     */
    val mutableLoading = MutableLiveData<TeenagerModeContentResponse>()
    val content: LiveData<TeenagerModeContentResponse> = mutableLoading

    /** Set to true when the night window or the auth check locks the screen. */
    val mutableToast = MutableLiveData<Boolean>()
    val locked: LiveData<Boolean> = mutableToast

    var checkJob: Job? = null
    var timeJob: Job? = null

    /**
     * Derived from the logged-in user's preference state and mapped within viewModelScope.
     */
    val userPreferences = loggedInUserRepository.userPreferencesState
        .mapState(viewModelScope, MultiCaseFunction(7))

    init {
        timeJob?.cancel()
        checkJob?.cancel()
        // The time check runs in its own coroutine so init returns at once; mutableToast,
        // mutableLoading and timeJob are written later from there.
        viewModelScope.launch {
            // 检查服务器时间
            TeenagerTimeCheck(this@TeenagerModeContentViewModel).run()
        }
        checkJob = viewModelScope.launch { BackgroundPollCoroutine(5, 0).run() }
    }
}
