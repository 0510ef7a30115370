/*
 * Holds the guardian list for GuardianListFragment. It derives roomId and hasRoom from the
 * saved-state arguments and the user from CommonUtils.getUser, all fixed at construction.
 * getGuardianList runs the request in viewModelScope and publishes the result to guardians, where
 * the fragment's observer renders it.
 */
package app.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.ui2.CommonUtils.orZero
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.guard.GuardianListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class GuardianViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val guardianRepository: GuardianListUseCase,
    val roomRepository: CoroutineScope,
    val followRepository: FollowUseCase,
    val messageApi: SimpleResultUseCase
) : ViewModel() {

    /**
     * A missing argument gives "", which makes hasRoom false.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""
    val hasRoom: Boolean = roomId.isNotEmpty()
    val user: User = CommonUtils.getUser()

    private val _guardians = MutableLiveData<List<Any?>>()
    val guardians: LiveData<List<Any?>> = _guardians

    fun getGuardianList() {
        viewModelScope.launch {
            // Passes roomId through parseIntOrNull and orZero to get the Int id sent with the room
            // request.
            val mediaId = orZero(roomId.parseIntOrNull())
            val result = if (hasRoom) {
                guardianRepository.requestGuardianList(roomId, mediaId, user.uid)
            } else {
                guardianRepository.requestGuardianList(roomId, user.uid, 0)
            }
            // Every non-success result publishes an empty list, so the fragment switches to its
            // empty layout instead of showing the previous rows.
            if (result is HttpResult.Success) {
                _guardians.value = result.data.list
            } else {
                _guardians.value = emptyList()
            }
        }
    }
}
