/*
 * Sends gift donations and loads pages of family donation history, each in its own viewModelScope
 * coroutine, and publishes the outcomes as DonateEvent values on one LiveData. A donation succeeds
 * with DonateSuccess, and a failure yields DonateStoreInsufficient only for one message. A loaded
 * history page becomes DonateList.
 */
package com.welvidor.natives.ivp.family

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetFamilyDonateHistory
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FamilyDonateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * The saved state must hold "familyId" or construction throws IllegalStateException; any
     * Number is accepted and truncated to Int.
     */
    private val familyId = checkNotNull(savedStateHandle.get<Number>("familyId")).toInt()
    /**
     * Read once at construction, so every later request from this instance uses the same value.
     */
    private val userId = UserDao.getUidOrNegative()

    /**
     * Donate and history outcomes share this one LiveData, so a new event replaces the previous
     * one before an observer may see it.
     */
    private val mutableEvents = MutableLiveData<DonateEvent>()
    val events: LiveData<DonateEvent> get() = mutableEvents

    fun donate(giftSn: Int) {
        viewModelScope.launch {
            val map = Mobile.giftSendRequest(userId, giftSn, 5)
            // Error results only reach onDonateError, which publishes nothing, so the observer
            // gets no event for them.
            emptyDataUseCase.doRequest(2147, map)
                .onSuccess { onDonateSuccess(giftSn, it) }
                .onFailureAndDispatch { onDonateFailure(it) }
                .onErrorAndDispatch { onDonateError(it) }
        }
    }

    fun fetchHistory(page: Int) {
        viewModelScope.launch {
            // Each page asks for PAGE_SIZE items, so page 2 requests 20 items.
            val map = Mobile.familyPageRequest(userId, familyId, page, PAGE_SIZE)
            dispatchResponse {
                NetManager.mobileService.familyDonateHistory(body = NetManager.createStampedRequestBody(map))
            }.onSuccessElse { onHistoryLoaded(it) }
        }
    }

    private fun onDonateFailure(result: HttpResult.Failure) {
        // Failures are told apart only by matching the localized message text, and any other
        // failure message publishes nothing.
        if (result.message == context.getString(R.string.imi_donate_empty_goods)) {
            mutableEvents.value = DonateEvent.DonateStoreInsufficient
        }
    }

    private fun onDonateError(result: HttpResult.Error) {
        // Errors are ignored here
    }

    private fun onDonateSuccess(giftSn: Int, result: HttpResult.Success<*>) {
        mutableEvents.value = DonateEvent.DonateSuccess(giftSn)
    }

    private fun onHistoryLoaded(result: HttpResult.Success<*>) {
        // Unchecked cast that throws ClassCastException if the payload has another type.
        val data = result.data as NetFamilyDonateHistory
        val itemList = data.donateHistory.map { it.toFamilyDonateItem() }
        mutableEvents.value = DonateEvent.DonateList(itemList)
    }

    companion object {
        internal const val PAGE_SIZE = 20
    }
}
