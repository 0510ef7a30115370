package app.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RoomInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A missing "roomId" argument becomes an empty string rather than null, so callers test for
     * emptiness.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""
    val user: User = CommonUtils.getUser()

    private val _state = MutableLiveData<HttpResult<Any>>()
    val state: LiveData<HttpResult<Any>> = _state
}
