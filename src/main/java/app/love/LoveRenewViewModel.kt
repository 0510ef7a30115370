/*
 * Hilt ViewModel for the renew dialog. It reads roomId from its SavedStateHandle, using an empty
 * string when the key is missing, and exposes the load outcome as read-only LiveData. success and
 * failure replace that state with LoveInfoSuccess or LoveInfoError.
 */
package app.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoveRenewViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val roomId: String = savedStateHandle["roomId"] ?: ""

    init {
        CommonUtils.getCurrentUid()
    }

    private val mutableUiState = MutableLiveData<LoveInfoState>()
    val uiState: LiveData<LoveInfoState> = mutableUiState

    /**
     * Assigning value directly must happen on the main thread; the dialog calls this from
     * viewModelScope, which uses the main dispatcher.
     */
    fun success(response: LoveInfoResponse) {
        mutableUiState.value = LoveInfoSuccess(response)
    }

    fun failure() {
        mutableUiState.value = LoveInfoError
    }

}
