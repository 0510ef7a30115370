/*
 * Searches families by keyword: searchFamily sends the keywords in a stamped request and publishes
 * the list field of the response data through results.
 */
package com.welvidor.natives.ivp.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetFamilyBasic
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FamilySearchViewModel @Inject constructor(
) : BaseViewModel() {
    /**
     * Has no initial value, so observers receive nothing until a search first reaches the success
     * block.
     */
    private val _results = MutableLiveData<List<NetFamilyBasic>>()
    val results: LiveData<List<NetFamilyBasic>> = _results

    fun searchFamily(keywords: String) {
        // Every call launches a separate request, and results are set in the order responses
        // arrive, not the order the searches were made.
        viewModelScope.launch {
            val body = Mobile.keywordRequest(keywords)
            val result = dispatchResponse {
                NetManager.mobileService.searchFamily(
                    body = NetManager.createStampedRequestBody(body),
                )
            }
            result.onSuccessElse { response ->
                _results.value = response.data.list
            }
        }
    }
}
