/*
 * Loads a family's detail and requests leaving that family for the current user, publishing each
 * result to observers as a FamilyDetailEvent through LiveData. Both requests build the same map
 * from the user id and family id fixed at construction. Leaving goes through EmptyDataUseCase with
 * a numeric request code, while detail calls the mobile service directly with a stamped request
 * body. A detail failure with code 701 becomes a toast; other detail failures go to the shared
 * dispatchError.
 */
package com.welvidor.natives.ivp.family

import util.AppUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetFamilyDetail
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchError
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.onFailureElse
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
class FamilyDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Construction fails with NullPointerException if "familyId" is absent; reading it as Number
     * accepts Int or Long arguments, and toInt truncates a Long outside the Int range.
     */
    private val familyId = savedStateHandle.get<Number>("familyId")!!.toInt()
    /**
     * Read once, so a user change after creation is not seen by later requests.
     */
    private val currentUserId = UserDao.getUidOrNegative()

    /**
     * LiveData holds the last event, so an observer that resubscribes after rotation receives the
     * same Exit or Detail again.
     */
    private val mutableEvents = MutableLiveData<FamilyDetailEvent>()
    val events: LiveData<FamilyDetailEvent> = mutableEvents

    fun exitFamily() {
        viewModelScope.launch {
            val requestMap = AppUtils.buildFamilyRequest(currentUserId, familyId)
            emptyDataUseCase.doRequest(2146, requestMap)
                .onSuccessElse { onExitSuccess(it) }
        }
    }

    fun fetchDetail() {
        val requestMap = AppUtils.buildFamilyRequest(currentUserId, familyId)
        viewModelScope.launch {
            val result = dispatchRequest {
                NetManager.mobileService.familyDetail(
                    body = NetManager.createStampedRequestBody(requestMap)
                )
            }
            result.onSuccess {
                onDetailSuccess(it)
            }.onFailureElse {
                onDetailFailure(result, it)
            }
        }
    }

    private fun onExitSuccess(success: HttpResult.Success<*>) {
        // Setting value directly needs the main thread, which viewModelScope's default dispatcher
        // provides.
        mutableEvents.value = FamilyDetailEvent.Exit
    }

    private fun onDetailSuccess(success: HttpResult.Success<out NetFamilyDetail>) {
        mutableEvents.value = FamilyDetailEvent.Detail(success.data)
    }

    private fun onDetailFailure(
        result: HttpResult<NetFamilyDetail>,
        failure: HttpResult.Failure,
    ) {
        // Code 701 is shown as a toast instead of the shared handling; every other failure passes
        // the whole result to dispatchError.
        if (failure.code == 701) {
            _toast.value =
                UiText.StringResource(R.string.imi_no_family_detatil_info)
        } else {
            dispatchError(result)
        }
    }

}
