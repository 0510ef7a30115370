/*
 * Loads ranking data for the current user. fetchRankList launches a coroutine in viewModelScope,
 * builds a user-only request, sends it through NetManager's mobileService and, on success, posts
 * the response data to result. The fragment observes result and calls fetchRankList, and each call
 * starts a new request.
 */
package com.welvidor.natives.ivp.mainpage.rank.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.response.DalneRaResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DalneRaViewModel @Inject constructor() : ViewModel() {

    private val mutableResult = MutableLiveData<DalneRaResponse>()
    val result: LiveData<DalneRaResponse> = mutableResult

    fun fetchRankList() {
        viewModelScope.launch {
            val params = Mobile.userOnlyRequest()

            dispatchResponse {
                with(NetManager) {
                    mobileService.dalneRaList(requestBody = params.createStampedRequestBody())
                }
            }.onSuccessElse {
                // postValue hands the value to the main thread whatever thread this runs on. If
                // several posts come before it is dispatched, only the last is delivered.
                mutableResult.postValue(it.data)
            }
        }
    }
}
