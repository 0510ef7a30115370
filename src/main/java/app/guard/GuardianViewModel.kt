package app.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import app.ui2.CommonUtils
import app.router.RouteHelper
import app.service.CarService
import app.ui2.orDefault
import app.ui2.parseIntOrNull
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import lu.d_2

@HiltViewModel
class GuardianViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val guardianRepository: AuthHelper,
    val roomRepository: d_2,
    val followRepository: CarService,
    val messageApi: RouteHelper
) : ViewModel() {

    val roomId: String = savedStateHandle["roomId"] ?: ""
    /**
     * An empty roomId means no room; this flag picks the request shape here and the fragment's
     * layout and load path.
     */
    val hasRoom: Boolean = roomId.isNotEmpty()
    val user: User = CommonUtils.getUser()

    private val _guardians = MutableLiveData<List<Any?>>()
    val guardians: LiveData<List<Any?>> = _guardians

    fun getGuardianList() {
        viewModelScope.launch {
            // A non-numeric or empty roomId becomes 0, e.g. "123" gives 123 and "abc" gives 0.
            val mediaId = orDefault(0, roomId.parseIntOrNull())
            // The two branches pass arguments in different orders: with a room the parsed id leads
            // and the user id follows; without one the user id leads, then 0.
            val result = if (hasRoom) {
                guardianRepository.uploadRoomEntry(mediaId, user.uid, roomId)
            } else {
                guardianRepository.uploadRoomEntry(user.uid, 0, roomId)
            }
            // Any non-success result posts an empty list, so observers show the empty layout
            // instead of stale rows.
            if (result is HttpResult.Success) {
                _guardians.value = result.data.list
            } else {
                _guardians.value = emptyList()
            }
        }
    }
}
