/*
 * Loads family details and sends the current user's family actions (answering an invitation,
 * applying to join, signing in) to the server. Each request is launched on viewModelScope, so it
 * is cancelled with the view model. Lookup results are published as FamilyEvent values on events,
 * while action outcomes are shown through the _toast LiveData inherited from BaseViewModel. All
 * requests are built from the same userId read at construction.
 */
package com.welvidor.natives.ivp.family

import util.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyInfo
import com.welvidor.ivp.core.api.model.NetMyFamily
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onError
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FamilyHomeViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Read once when the view model is created, and every request body below reuses it, so a
     * change of user afterwards is not reflected until a new instance exists.
     */
    private val userId = UserDao.getUidOrNegative()

    private val _familyInfo = MutableLiveData<NetFamilyInfo>()
    val familyInfo: LiveData<NetFamilyInfo> get() = _familyInfo

    /**
     * A single LiveData carries every event type, so an inactive observer receives only the latest
     * one, and a new observer is handed that last event again.
     */
    private val _events = MutableLiveData<FamilyEvent>()
    val events: LiveData<FamilyEvent> get() = _events


    fun fetchMyFamilyInfo() {
        val requestBodyMap = Mobile.uidUserIdRequest(userId)
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.mobileService.myFamilyInfo(body = NetManager.createStampedRequestBody(requestBodyMap))
            }
            result.onSuccess {
                // The response data is cast to NetMyFamily, and any other payload type throws a
                // ClassCastException inside the coroutine.
                _events.value = FamilyEvent.MyFamilyInfo(it.data as NetMyFamily)
            }
        }
    }

    fun fetchFamilyInfo(familyId: Int) {
        val requestBodyMap = AppUtils.buildFamilyRequest(userId, familyId)
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.mobileService.familyInfo(body = NetManager.createStampedRequestBody(requestBodyMap))
            }
            result.onSuccessElse {
                _events.value = FamilyEvent.FamilyHomeData(it.data as NetFamilyInfo)
            }
        }
    }

    fun replyInvitation(familyId: Int, agree: Boolean) {
        // 2 accepts the invitation, 3 refuses it
        val state = if (agree) 2 else 3
        val requestBodyMap = Mobile.familyUserStateRequest(userId, familyId, state)
        viewModelScope.launch {
            // The action goes through emptyDataUseCase with a numeric code, and the response
            // payload is discarded, so only its success is used.
            val result = emptyDataUseCase.doRequest(2151, requestBodyMap)
            result.onSuccessElse { _ ->
                val toastMessage = if (agree) {
                    UiText.StringResource(R.string.imi_accepted)
                } else {
                    UiText.StringResource(R.string.imi_refused)
                }
                _toast.value = toastMessage
                // Only acceptance emits an event, carrying the familyId, while a refusal ends with
                // the toast alone.
                if (agree) {
                    _events.value = FamilyEvent.AgreeInvitation(familyId)
                }
            }
        }
    }

    fun applyForJoinFamily(familyId: Int) {
        val requestBodyMap = AppUtils.buildFamilyRequest(userId, familyId)
        viewModelScope.launch {
            val result = emptyDataUseCase.doRequest(2144, requestBodyMap)
            result.onSuccessElse { _ ->
                _toast.value = UiText.StringResource(R.string.imi_apply_for_join_success)
            }
        }
    }

    fun signIn(familyId: Int) {
        val requestBodyMap = AppUtils.buildFamilyRequest(userId, familyId)
        viewModelScope.launch {
            val result = emptyDataUseCase.doRequest(2143, requestBodyMap)
            // Unlike the other actions, signIn handles the error branch here, showing a failure
            // toast from onError, while success both toasts and emits SignInSuccess.
            result.onSuccess { _ ->
                _toast.value = UiText.StringResource(R.string.imi_already_checked_in)
                _events.value = FamilyEvent.SignInSuccess
            }.onError {
                _toast.value = UiText.StringResource(R.string.imi_apply_for_join_failed)
            }
        }
    }
}
