/*
 * Fetches one page of recommended live hosts and publishes the result through `state` as Loading,
 * then Success or Error. A call made while the state is Loading is dropped rather than queued.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onAnyAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.toRequestBody
import com.welvidor.natives.ivp.mainpage.live.toLiveList
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HostMainListViewModel @Inject constructor(
    private val gson: Gson,
) : ViewModel() {

    /**
     * Holds no value until the first fetch, so the Loading check lets the first call through.
     */
    private val mutableState = MutableLiveData<HostMainListState>()
    val state: LiveData<HostMainListState> = mutableState

    fun fetchHostList(pageNum: Int) {
        if (mutableState.value is HostMainListState.Loading) {
            return
        }
        // This is set synchronously, before the coroutine starts, so a second call made right away
        // already sees Loading and returns.
        mutableState.value = HostMainListState.Loading
        viewModelScope.launch {
            val params = ImiRequestMap()
            params.addImei()
            params.put("pageNum", pageNum)
            // The page number varies per call, while the recommendation flag is always sent as 1.
            params.put("getRecommend", 1)
            dispatchResponse { NetManager.mobileService.requestLiveSelect(params = params.toRequestBody()) }
                .onSuccess {
                    // The response data is turned into the list with the injected Gson.
                    mutableState.value = HostMainListState.Success(data = it.data.toLiveList(gson))
                }
                .onAnyAndDispatch {
                    // Replacing Loading with Error also reopens the guard, so the next fetch can
                    // run.
                    mutableState.value = HostMainListState.Error
                }
        }
    }
}
