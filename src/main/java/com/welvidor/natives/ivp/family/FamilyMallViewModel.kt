/*
 * Runs a family mall screen: fetchGoodsInfo loads goods for the current user and family and
 * publishes them as a GoodsInfo event, while buyGoods sends a purchase through the injected use
 * case and then calls fetchGoodsInfo, so observers get refreshed goods after a buy.
 */
package com.welvidor.natives.ivp.family

import util.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FamilyMallViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * The key must be in the saved state, or the non-null assertion throws during construction;
     * reading it as Number accepts either an Int or a Long argument.
     */
    private val familyId: Int = savedStateHandle.get<Number>("familyId")!!.toInt()
    /**
     * Read once at construction, so this instance keeps the same uid for all later purchases and
     * fetches.
     */
    private val userId: Int = UserDao.getUidOrNegative()

    private val _events = MutableLiveData<FamilyMallEvent?>()
    val events: LiveData<FamilyMallEvent?> = _events

    fun buyGoods(goodsId: Int) {
        // Each call starts its own coroutine on viewModelScope, so overlapping buys are not
        // serialized and all of them are cancelled when the view model is cleared.
        viewModelScope.launch {
            // one item per purchase
            val body = Mobile.familyGiftRequest(
                userId,
                familyId,
                goodsId,
                1,
            )
            val result = emptyDataUseCase(2150, body)
            result onSuccessElse {
                fetchGoodsInfo()
            }
        }
    }

    fun fetchGoodsInfo() {
        viewModelScope.launch {
            val body = AppUtils.buildFamilyRequest(
                userId,
                familyId,
            )
            val result = dispatchResponse {
                NetManager.mobileService.familyGoodsInfo(
                    body = NetManager.createStampedRequestBody(body),
                )
            }
            result onSuccessElse { response ->
                _events.value = FamilyMallEvent.GoodsInfo(response.data)
            }
        }
    }
}
