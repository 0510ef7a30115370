/*
 * Buys love for a host on behalf of the current user and reports the outcome through result.
 * buyLove shows loading, sends the request in viewModelScope, hides loading once a response
 * arrives, then maps success, failure and error to LovePayResult values.
 */
package com.welvidor.natives.ivp.love

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.response.BuyLoveResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LovePayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * hostId must be in the saved state as an Int, or the !! throws when the view model is
     * created.
     */
    private val hostId: Int = savedStateHandle.get<Int>("hostId")!!
    private val userId: Int = UserDao.getUidOrNegative()

    private var _result: MutableLiveData<LovePayResult> = MutableLiveData()

    /**
     * result is the same MutableLiveData instance as _result, so observers see every value buyLove
     * sets.
     */
    val result: MutableLiveData<LovePayResult> = _result

    fun buyLove(amount: Int) {
        showLoading()
        viewModelScope.launch {
            val params = Mobile.monthEmceeRequest(userId, hostId, amount)
            val response = dispatchResponse {
                NetManager.mobileService.buyLove(body = NetManager.createRequestBody(params))
            }
            // Loading is hidden before the outcome is dispatched, so it ends on success, failure
            // and error alike.
            hideLoading()
            response
                .onSuccess {
                    _result.value = LovePayResult.Success(it.data as BuyLoveResponse)
                }
                .onFailureAndDispatch {
                    // Only failure code 10431 becomes Insufficient; any other failure code sets no
                    // result here.
                    if (it.code == 10431) {
                        _result.value = LovePayResult.Insufficient
                    }
                }.onErrorAndDispatch {
                    _result.value = LovePayResult.Error
                }
        }
    }
}
