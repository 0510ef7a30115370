/*
 * Fetches live streaming duration data for a date range taken from saved navigation arguments, and
 * builds the hint text for that range. Both dates are read once at construction, then reused by
 * getHintText and queryDurationInfo. Only a successful query updates durationLiveData.
 */
package com.welvidor.natives.ivp.livemanage.duration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.LiveDurationResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LiveDurationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Construction throws IllegalArgumentException if either date argument is missing, so the
     * screen must always pass both.
     */
    private val startDate: String = requireNotNull(savedStateHandle["startDate"])
    private val endDate: String = requireNotNull(savedStateHandle["endDate"])

    private val _durationData = MutableLiveData<LiveDurationResponse>()
    val durationLiveData: LiveData<LiveDurationResponse> = _durationData

    /**
     * A single day shows just that date, e.g. start and end both "2024-01-05" gives that one
     * string. A range fills both dates into the string resource.
     */
    fun getHintText(): UiText {
        return if (startDate == endDate) {
            UiText.DynamicString(startDate)
        } else {
            UiText.StringResource(
                R.string.imi_profile_live_manager_duration_hint,
                arrayOf(startDate, endDate)
            )
        }
    }

    fun queryDurationInfo() {
        // The request is built before launching, so it uses the user id at call time.
        val request = Mobile.timeRangeRequest(UserDao.getUidOrNegative(), startDate, endDate)
        viewModelScope.launch {
            dispatchResponse {
                NetManager.getMobileService().liveDuration(body = NetManager.createRequestBody(request))
            }.onSuccessElse {
                _durationData.value = it.data
            }
        }
    }
}
