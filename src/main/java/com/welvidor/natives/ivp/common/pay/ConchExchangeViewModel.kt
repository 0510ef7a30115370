/*
 * Loads the user's conch balance and buys conch packages over the mobile service, turning each
 * reply into LiveData the page observes. Both actions launch in viewModelScope, build a request
 * map with Mobile, send it as a stamped request body through dispatchResponse and handle the reply
 * in the block given to onSuccessElse. fetchConchInfo writes balance, while buyPackage writes
 * buyResult and may post a toast through the base class's _toast.
 */
package com.welvidor.natives.ivp.common.pay

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetBuyConchPackResult
import com.welvidor.ivp.core.api.model.NetConchInfo
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.Balance
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ConchExchangeViewModel @Inject constructor() : BaseViewModel() {

    /**
     * What the exchange page asks of its host (ComposeHostFragment) through [uiEvent]: open
     * [Navigate.module]'s page by its deep link, or close the page ([NavigateUp]).
     */
    sealed interface UiEvent {
        class Navigate(val module: Module) : UiEvent
        data object NavigateUp : UiEvent
    }

    /** A page of the app, named by its deep link. */
    class Module(val uri: Uri)

    private val _balance = MutableLiveData<Balance>()
    val balance: LiveData<Balance> = _balance

    /**
     * Only buyPackage writes this. A successful purchase carries its new balance here, and the
     * purchase leaves balance itself untouched.
     */
    private val _buyResult = MutableLiveData<BuyConchPackageResult>()
    val buyResult: LiveData<BuyConchPackageResult> = _buyResult

    fun buyPackage(id: Int) {
        viewModelScope.launch {
            val requestMap = Mobile.packageRequest(id)
            dispatchResponse(
                request = {
                    NetManager.mobileService.buyConchPackage(
                        requestBody = NetManager.createStampedRequestBody(requestMap)
                    )
                }
            ).onSuccessElse { resp ->
                val data = resp.data as NetBuyConchPackResult
                // Any non-empty server message is shown as a toast before the result code is
                // checked, so it appears for success, insufficient balance and unknown codes
                // alike.
                val message = data.message
                if (!message.isNullOrEmpty()) {
                    _toast.value = UiText.DynamicString(message)
                }
                // Result 1 posts Success with both amounts passed through longOrZero, and 2 posts
                // InsufficientBalance. Any other code posts nothing, so observers get only the
                // toast, if there is one.
                when (data.result) {
                    1 -> _buyResult.value = BuyConchPackageResult.Success(
                        Balance(
                            data.amount.longOrZero(),
                            data.conchAmount.longOrZero(),
                        )
                    )
                    2 -> _buyResult.value = BuyConchPackageResult.InsufficientBalance
                }
            }
        }
    }

    fun fetchConchInfo() {
        viewModelScope.launch {
            val requestMap = Mobile.userOnlyRequest()
            dispatchResponse(
                request = {
                    NetManager.mobileService.conchInfo(
                        requestBody = NetManager.createStampedRequestBody(requestMap)
                    )
                }
            ).onSuccessElse {
                // Each successful fetch replaces the posted Balance as a whole with the reply's
                // amount and conchAmount.
                _balance.value = Balance(
                    (it.data as NetConchInfo).amount,
                    (it.data as NetConchInfo).conchAmount,
                )
            }
        }
    }
}
