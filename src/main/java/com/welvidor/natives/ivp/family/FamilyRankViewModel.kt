package com.welvidor.natives.ivp.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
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
    private val _rank = MutableLiveData<NetFamilyRank?>()
    val rank: LiveData<NetFamilyRank?> = _rank

    /**
     * The rank lists by type ("popular", "consume", "fight"), each as its day, week and month
     * pages.
     */
    val observableData: LiveData<Map<String, List<UserListEntity>>> = rank.map { rank ->
        if (rank == null) {
            emptyMap()
        } else {
            mapOf(
                "popular" to listOf(rank.popular.day, rank.popular.week, rank.popular.month),
                "consume" to listOf(rank.consume.day, rank.consume.week, rank.consume.month),
                "fight" to listOf(rank.fight.day, rank.fight.week, rank.fight.month),
            )
        }
    }

    fun fetchRankList() {
        viewModelScope.launch {
            // The uid is read on every call, so each fetch uses whichever user is current at that
            // moment.
            val body = Mobile.uidUserIdRequest(UserDao.getUidOrNegative())
            val result = dispatchResponse {
                NetManager.mobileService.familyRankList(
                    body = NetManager.createStampedRequestBody(body),
                )
            }
            // A failure keeps the previous rank in place. Only a success overwrites it.
            result.onSuccessElse { response ->
                _rank.value = response.data
            }
        }
    }
}
