/*
 * Fetches the current user's host withdrawal records from the mobile service and publishes them as
 * observable LiveData. queryRecord builds a request from the user id, runs the service call in
 * viewModelScope through dispatchResponse, and stores the returned list only on success.
 */
package com.welvidor.natives.ivp.livemanage.duration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.WithdrawBean
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HostWithdrawViewModel @Inject constructor() : ViewModel() {
    private val _records = MutableLiveData<List<WithdrawBean>>()
    val recordsLiveData: LiveData<List<WithdrawBean>> = _records

    fun queryRecord() {
        val request = Mobile.uidUserIdRequest(UserDao.getUidOrNegative())
        viewModelScope.launch {
            dispatchResponse {
                NetManager.getMobileService().hostWithdrawRecord(body = NetManager.createRequestBody(request))
            }.onSuccessElse {
                // Each successful query replaces the whole list rather than appending. A failed
                // query leaves the previous list in place.
                _records.value = it.data.list
            }
        }
    }
}
