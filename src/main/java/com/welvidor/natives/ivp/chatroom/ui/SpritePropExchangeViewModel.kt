/*
 * Sends a sprite prop exchange for the room named in saved state and shows the server's message.
 * sendExchange launches on the injected appScope rather than viewModelScope, so the request is not
 * tied to this ViewModel being cleared. requestExchange builds the parameters and wraps the
 * service call in executeRequest. On success the message is always toasted, but props are
 * refreshed only for result 1.
 */
package com.welvidor.natives.ivp.chatroom.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiClient
import com.welvidor.natives.ivp.common.http.executeRequest
import network.onSuccess
import prop.PropRefresher
import request.RequestParams
import com.welvidor.ivp.core.util.ToastUtil
import javax.inject.Inject

@HiltViewModel
class SpritePropExchangeViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
) : ViewModel() {
    /**
     * The roomId key must be present, or construction throws IllegalArgumentException.
     */
    private val roomId: String = requireNotNull(savedStateHandle.get<String>("roomId"))

    fun sendExchange(type: Int) {
        appScope.launch {
            requestExchange(type).onSuccess { response ->
                ToastUtil.show(response.data.adaptedMessage())
                // Any other result value still shows the toast but skips the refresh.
                if (response.data.result == 1) {
                    PropRefresher.refresh()
                }
            }
        }
    }

    private suspend fun requestExchange(type: Int): HttpResult<SimpleResult> {
        // The parameters combine the stored roomId with the caller's exchange type.
        val map = RequestParams.spritePropExchangeParams(roomId, type)
        return executeRequest {
            ApiClient.mobileService()
                .switchPropExchange(
                    body = ApiClient.toWrappedBody(map),
                )
        }
    }
}
