/*
 * Holds the state for the teenager-mode password screen: the AuthStep it starts on, an event flow
 * that the switch coroutines emit into, and the password request they both call. Collectors read
 * the read-only event and modeFlow views of the mutable flows.
 */
package teenager

import androidx.lifecycle.SavedStateHandle
import app.coroutine.util.ResultLoader
import com.google.protobuf.SharedHelpers
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class TeenagerModeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val httpApi: ResultLoader,
    val userRepository: LoggedInUserRepository
) : BaseViewModel() {
    /**
     * A missing "check_auth" entry counts as false.
     */
    private val checkAuth: Boolean = (savedStateHandle.get<Boolean>("check_auth") ?: false)

    /**
     * There is no replay, so an event emitted while nobody collects is dropped; the one extra slot
     * lets emit return without waiting when a collector is one event behind.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)

    val event: SharedFlow<Any>

    val mode: MutableStateFlow<AuthStep>

    val modeFlow: StateFlow<AuthStep>

    init {
        event = eventFlow.asSharedFlow()
        val teenagerModeOn = userRepository.isTeenagerModeOn
        // check_auth takes priority over the stored mode: check_auth true gives CHECK_AUTH even
        // with the mode on; false with the mode on gives VERIFY; both false gives SET.
        mode = MutableStateFlow(if (this.checkAuth) AuthStep.CHECK_AUTH else if (teenagerModeOn) AuthStep.VERIFY else AuthStep.SET)
        modeFlow = mode.asStateFlow()
    }

    suspend fun sendPasswordRequest(password: String, type: Int): HttpResult<String> {
        val imiRequestMap = ImiRequestMap()
        SharedHelpers.E(type, imiRequestMap, "type", "password", password)
        return httpApi.awaitResult(2414, imiRequestMap)
    }
}
