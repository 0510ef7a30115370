/*
 * Loads the user's store and runs gift exchanges, publishing the mapped store through a read-only
 * LiveData. requestGiftExchange sends an exchange through the use case. On a result of 1 it shows
 * a success toast and calls requestNorsatiaStore to reload. requestNorsatiaStore fetches the store
 * for uid, maps it with toNorsatiaStore using lastPos, and sets mutableStore. The user and uid are
 * read once when the ViewModel is built and shared by both requests.
 */
package com.welvidor.natives.ivp.game.norsatia.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkNorsatiaStore
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.game.norsatia.NorsatiaGiftExchangeUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NorsatiaPackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val giftExchangeUseCase: NorsatiaGiftExchangeUseCase,
) : ViewModel() {

    /**
     * Read once from saved state and sent with every exchange request.
     */
    private val userSecretKey = savedStateHandle.get<String>("userSecretKey") ?: ""

    /**
     * Passed to toNorsatiaStore on each store reload so the selection survives a refresh. A negative
     * value selects the first gift instead.
     */
    var lastPos = savedStateHandle.get<Int>("lastPos") ?: 0

    /**
     * Taken once at construction, so uid stays fixed for this ViewModel's lifetime.
     */
    private val user: User = UserDao.getUser()

    private val uid = user.uid

    private val mutableStore = MutableLiveData<NorsatiaStore>()

    /**
     * Observers get only the read-only view; all updates go through mutableStore in
     * handleStoreResult.
     */
    val store: LiveData<NorsatiaStore> = mutableStore

    /**
     * The launch is tied to viewModelScope, so it is cancelled when the ViewModel is cleared; only
     * the success branch is acted on here.
     */
    fun requestGiftExchange(giftSn: String, giftNum: Int) {
        viewModelScope.launch {
            giftExchangeUseCase.requestGiftExchange(uid, "9009", userSecretKey, giftSn, giftNum)
                .ifSuccess { handleExchangeResult(it) }
        }
    }

    /**
     * Throws ClassCastException if the payload is not a SimpleResult.
     */
    private fun handleExchangeResult(httpResult: HttpResult.Success<out Any?>) {
        val result = httpResult.data as SimpleResult
        if (result.result == 1) {
            ToastUtil.showShortResource(R.string.imi_toast_fruit_exchagne_success)
            // Reloads so the conch balance and gift list reflect the exchange.
            requestNorsatiaStore()
        } else {
            // Any non-1 result shows the server message, and only when it is not empty.
            ToastUtil.showShortIfNotEmpty(result.adaptedMessage())
        }
    }

    fun requestNorsatiaStore() {
        viewModelScope.launch {
            val body = Mobile.uidUserIdRequest(uid)
            dispatchRequest {
                with(NetManager) {
                    getMobileService().norsatiaStore(body = body.toRequestBody())
                }
            }.ifSuccess { handleStoreResult(it) }
        }
    }

    private fun handleStoreResult(httpResult: HttpResult.Success<out Any?>) {
        // Assumes the service returns a NetworkNorsatiaStore; any other payload throws
        // ClassCastException.
        val netStore = httpResult.data as NetworkNorsatiaStore
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        mutableStore.value = toNorsatiaStore(netStore, lastPos)
    }

}
