/*
 * Decides what happens when the spot entry is clicked and publishes the outcome as `SpotEvent`
 * values through `spotEvent`. `onNewSpotMessage` must run before any click, because building the
 * UI model and the detail event both force-unwrap the stored message. A click either shows the
 * spot detail directly, reuses the last fetched response, or fetches a new one. The
 * `startTime`/`endTime` window saved in `config` picks between these paths. The `cached` flag ties
 * a successful fetch to the spot message that was current at the time.
 */
package com.welvidor.natives.ivp.chatroom.spot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.util.DateUtil
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SpotViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
) : ViewModel() {

    /**
     * Set only by a successful fetch in `onClickSpotEntry`; `onUpdateBrataBexInfo` leaves it
     * unchanged.
     */
    var config: BrataBexConfig? = null
        private set

    /**
     * Set true after each successful fetch and cleared by every new spot message, so a cached
     * response is reused only for the same message.
     */
    private var cached = false
    private var spotMessage: SpotMessage? = null
    private var brataBexResponse: BrataBexResponse? = null
    private var roomId: String = ""

    private val spotEventState = MutableLiveData<SpotEvent>()
    val spotEvent: LiveData<SpotEvent> = spotEventState

    fun updateRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun onNewSpotMessage(spotMessage: SpotMessage) {
        Timber.d("new spot: $spotMessage")
        this.spotMessage = spotMessage
        cached = false
    }

    /**
     * With no config, or with the current time inside the config window, the code takes the
     * cache-or-fetch path. When a config exists and the time falls outside its window, the spot
     * detail is shown without any request.
     */
    fun onClickSpotEntry() {
        if (needsRefresh().not()) {
            showSpotDetail()
            return
        }

        // cached spot response when no spot message received
        if (cached) {
            Timber.d("use cached spot info")
            spotEventState.setValue(SpotEvent.ShowBrataBex(buildUiModel()))
            return
        }

        Timber.d("fetch spot info")
        viewModelScope.launch {
            val luckyResponse = fetchSpotInfo()
            val data = luckyResponse?.data
            // Only a non-null body with `result` 0 counts as success. A null response or any other
            // result falls back to the spot detail.
            if (data != null && data.result == 0) {
                config = BrataBexConfig(
                    startTime = data.startTime,
                    endTime = data.endTime
                )
                this@SpotViewModel.brataBexResponse = data
                spotEventState.setValue(SpotEvent.ShowBrataBex(buildUiModel()))
                cached = true
            } else {
                showSpotDetail()
            }
        }
    }

    /**
     * Refreshes the response and emits an update event. On failure it does nothing and emits
     * nothing.
     */
    fun onUpdateBrataBexInfo() {
        viewModelScope.launch {
            val luckyResponse = fetchSpotInfo()
            val data = luckyResponse?.data
            if (data != null && data.result == 0) {
                brataBexResponse = data
                spotEventState.setValue(SpotEvent.UpdateBrataBex(buildUiModel()))
                cached = true
            }
        }
    }

    /**
     * Null when the message is for this room or another area. Otherwise "*" is stripped, e.g.
     * "12*3" gives "123".
     */
    fun extractRoomId(spotMessage: SpotMessage): String? {
        return when {
            // The room check runs first and compares the stripped id with the stored room.
            spotMessage.roomId.replace("*", "") == roomId -> null
            spotMessage.area != partitionManager.currentPartition.area -> null
            else -> spotMessage.roomId.replace("*", "")
        }
    }

    fun getAreaName(): String {
        // Returns an empty string until a spot message has arrived.
        return spotMessage?.area?.let { partitionManager.getPartitionName(it) }.orEmpty()
    }

    fun buildUiModel(): LuckSpotUIModel {
        // Throws a NullPointerException unless both a successful fetch and a spot message have
        // happened.
        return createLuckSpotUIModel(brataBexResponse!!, spotMessage!!)
    }

    /**
     * Example: a window from 10:00 to 11:00 gives true at 10:30 and false at 11:30.
     */
    private fun needsRefresh(): Boolean {
        return config.let { brataBexConfig ->
            if (brataBexConfig == null) {
                true
            } else {
                DateUtil.isNowWithinRange(brataBexConfig.startTime, brataBexConfig.endTime)
            }
        }
    }

    private suspend fun fetchSpotInfo(): ResponseInfo<BrataBexResponse>? {
        // Any exception thrown by the request is turned into null, so callers only need to check
        // for null.
        return runCatching<ResponseInfo<BrataBexResponse>> {
            NetManager.getMobileService().spotList(
                requestBody = NetManager.createStampedRequestBody(HashMap<String, Any>())
            )
        }.getOrNull()
    }

    private fun showSpotDetail() {
        // The spot message must already be set, or this throws.
        spotEventState.setValue(SpotEvent.ShowSpotDetail(spotMessage!!))
    }
}
