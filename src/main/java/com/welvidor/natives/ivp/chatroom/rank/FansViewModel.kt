/*
 * Loads the day, week and month rank lists for a host, pads each list to at least five entries and
 * publishes the result through rankInfo. roomId and hostId come from the saved-state arguments,
 * and whether roomId is present decides the index sent with the request. Nothing loads until
 * loadRankInfo is called. A failed request is only logged, and rankInfo keeps its previous value.
 */
package com.welvidor.natives.ivp.chatroom.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkDalsaVo
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FansViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument becomes "", which makes hasRoomId false; a missing hostId becomes 0.
     */
    val roomId: String = savedStateHandle["roomId"] ?: ""
    val hasRoomId = roomId.isNotEmpty()
    val hostId: Int = savedStateHandle["hostId"] ?: 0
    /**
     * Read once at construction; its uid is sent with every rank request.
     */
    private val currentUser: User = UserDao.getUser()

    private val mutableRankInfo = MutableLiveData<NetworkDalsaVo>()
    val rankInfo: LiveData<NetworkDalsaVo>
        get() = mutableRankInfo

    /**
     * Each call starts its own coroutine, so if two loads overlap, the one that finishes last sets
     * rankInfo.
     */
    fun loadRankInfo() {
        viewModelScope.launch {
            val result = requestRankInfo()
            if (result is HttpResult.Success) {
                val data = result.data
                val paddingData = data.padRank()
                mutableRankInfo.value = paddingData
            } else {
                Timber.d("rank list error: $result")
            }
        }
    }

    /**
     * copy keeps every other field and replaces only the three rank lists.
     */
    private fun NetworkDalsaVo.padRank(): NetworkDalsaVo {
        return copy(
            weekRank = this.weekRank.padList(),
            dayRank = this.dayRank.padList(),
            monthRank = this.monthRank.padList()
        )
    }

    // Fills the list with placeholder entries until it holds five items.
    private fun List<NetworkDalsaVoBean>.padList(): List<NetworkDalsaVoBean> {
        // Inside apply, size is the mutable copy's size, read once when the range is built, so
        // adding items does not shorten the loop. For example, 2 entries give 5 - 2 = 3
        // placeholders and a total of 5.
        return if (size < 5) {
            toMutableList().apply {
                for (i in 0 until 5 - size) {
                    add(
                        NetworkDalsaVoBean(
                            nickName = "虚位以待",
                        )
                    )
                }
            }
        } else {
            // Lists of five or more are returned as they are, without trimming.
            this
        }
    }

    private suspend fun requestRankInfo(): HttpResult<NetworkDalsaVo> {
        val params = Mobile.emceeUserRequest(currentUser.uid, hostId)
        // With no room id the index is 1; with a room id it is 0.
        params["index"] = if (hasRoomId.not()) 1 else 0
        // The result returned here is what loadRankInfo checks for HttpResult.Success before
        // padding.
        return dispatchResponse {
            with(NetManager) {
                mobileService.dalsaVo(
                    requestBody = createStampedRequestBody(params),
                )
            }
        }
    }

}
