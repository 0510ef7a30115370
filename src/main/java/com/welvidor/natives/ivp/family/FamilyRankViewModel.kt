/*
 * Loads the family rank list: fetchRankList posts a request keyed by the current uid and stores
 * the response data in rank for observers.
 */
package com.welvidor.natives.ivp.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetFamilyRank
import com.welvidor.ivp.core.api.model.NetFamilyRankItem
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** One page of a family rank list. */
typealias UserListEntity = List<NetFamilyRankItem>

@HiltViewModel
class FamilyRankViewModel @Inject constructor() : ViewModel() {
    // Holds null until the success block of fetchRankList first sets it.
    private val _rank = MutableLiveData<NetFamilyRank?>()
    val rank: LiveData<NetFamilyRank?> = _rank

    fun fetchRankList() {
        viewModelScope.launch {
            // The uid is read on each call, so a fetch made after the stored uid changes sends the
            // new value.
            val body = Mobile.uidUserIdRequest(UserDao.getUidOrNegative())
            val result = dispatchResponse {
                NetManager.mobileService.familyRankList(
                    body = NetManager.createStampedRequestBody(body),
                )
            }
            // Setting value here runs on the main thread that viewModelScope uses, and each
            // completed fetch replaces the previously published rank.
            result.onSuccessElse { response ->
                _rank.value = response.data
            }
        }
    }
}
