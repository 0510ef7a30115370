/*
 * Claims a gift prize as soon as the view model is created: init sends one request keyed by the
 * gift serial from saved state, and a successful reply posts a OneShot of true to result for the
 * screen to observe.
 */
package app.base.hilt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvidor.natives.ivp.common.bean.HttpResult

import dagger.hilt.android.lifecycle.HiltViewModel

import app.coroutine.util.ResultLoader
import app.lazy2.OneShot
import app.network.error.handleResult

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GiftViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: ResultLoader,
) : ViewModel() {
    /**
     * A missing gift_sn key yields an empty string rather than null, and the request is sent
     * either way.
     */
    private val giftSn: String = savedStateHandle.get<String>("gift_sn") ?: ""

    private val _state = MutableLiveData<Any?>()
    val state: LiveData<Any?> = _state

    private val _result = MutableLiveData<OneShot<Boolean>>()
    val result: LiveData<OneShot<Boolean>> = _result

    init {
        viewModelScope.launch {
            receivePrize(21)
        }
    }

    private fun receivePrize(taskType: Int) {
        // receivePrize launches its own coroutine, so the outer launch in init only starts it and
        // returns.
        viewModelScope.launch {
            val map = hashMapOf<String, Any?>(
                "type" to 3,
                "giftSn" to giftSn,
                "taskType" to taskType
            )
            // Any non-Success result goes to handleResult and leaves result unset.
            when (val result = repository.awaitResult<Any>(2468, map)) {
                is HttpResult.Success -> _result.value = OneShot(true)
                else -> result.handleResult()
            }
        }
    }
}
