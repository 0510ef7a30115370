/*
 * Requests one page of the focus list for the current user and publishes the outcome on the focus
 * LiveData as an OrderAndPayTask: LiveFocusSuccess carrying the response, or LiveFocusError.
 */
package app.live

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.handleError
import user.PasswordStore.getUserId
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FocusViewModel @Inject constructor() : ViewModel() {
    private val _focus = MutableLiveData<OrderAndPayTask>()
    /**
     * Exposes the same MutableLiveData object as _focus, not a read-only view of it.
     */
    val focus: MutableLiveData<OrderAndPayTask> = _focus

    fun loadPage(pageNum: Int) {
        // Each call runs in its own coroutine, so overlapping requests publish their results in
        // the order they finish, not the order they were made.
        viewModelScope.launch {
            val map = ImiRequestMap()
            map.put("userId", getUserId())
            map.put("pageNum", pageNum)
            val result = executeRequest {
                NetManager.mobileService.focusList(body = NetManager.createStampedRequestBody(map))
            }
            when (result) {
                is HttpResult.Success -> _focus.setValue(LiveFocusSuccess(result.data))
                is HttpResult.Error, is HttpResult.Failure -> {
                    _focus.setValue(LiveFocusError)
                    handleError(result)
                }
            }
        }
    }
}
