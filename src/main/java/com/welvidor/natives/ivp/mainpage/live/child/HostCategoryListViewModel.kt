/*
 * Loads one page of hosts for a tab and publishes the outcome as a HostCategoryListState.
 * fetchHostList builds a request with addImei, the page number and the tab id, then sends it
 * through the mobile service. It turns the response into Success with a converted LiveList, or
 * into Error.
 */
package com.welvidor.natives.ivp.mainpage.live.child

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveCategoryList
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onAnyAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.mainpage.live.toLiveList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HostCategoryListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gson: Gson,
) : ViewModel() {

    /**
     * This is read once, at construction. It is null when the key is absent, and then null is put
     * into the request.
     */
    private val tabId = savedStateHandle.get<Int>("KEY_BUNDLE_TABID")

    private val mutableState = MutableLiveData<HostCategoryListState>()

    val state: LiveData<HostCategoryListState> = mutableState

    /**
     * Each call launches its own request, so overlapping calls can finish in any order and the
     * last one to finish sets the state.
     */
    fun fetchHostList(pageNum: Int) {
        viewModelScope.launch {
            val request = ImiRequestMap().apply {
                addImei()
                put("pageNum", pageNum)
                put("tabId", tabId)
            }
            val netListResult = dispatchResponse<NetLiveCategoryList> {
                with(NetManager) {
                    getMobileService().hostCategoryList(
                        body = request.toStampedRequestBody(),
                    )
                }
            }
            netListResult
                .onSuccess {
                    // The injected Gson converts the network list to LiveList before it is wrapped
                    // in Success.
                    mutableState.value = HostCategoryListState.Success(it.data.toLiveList(gson))
                }
                .onAnyAndDispatch {
                    // When this runs is up to onAnyAndDispatch.
                    mutableState.value = HostCategoryListState.Error
                }
        }
    }
}
