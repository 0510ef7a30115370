package app.bratabex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.bean.response.BrataBexResponse
import com.welvidor.natives.ivp.common.util.DivideSettings
import com.welvidor.natives.ivp.common.util.NavUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.common.http.NetManager
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class SpotViewModel @Inject constructor(
    private val partitionManager: DivideSettings,
) : ViewModel() {

    var timeRange: BrataBexConfig? = null

    var resultReady = false

    var pendingSpot: SpotMessage? = null

    var brataBexResponse: BrataBexResponse? = null

    var roomId: String = ""

    /**
     * Carries ShowBrataBex, ShowSpotDetail or UpdateBrataBex.
     */
    val mutableBrataBex = MutableLiveData<SeatData>()

    val brataBex: LiveData<SeatData> = mutableBrataBex

    /**
     * Any thrown exception becomes null, so callers treat a network error the same as missing
     * data.
     */
    suspend fun fetchBrataBex(): ResponseInfo<BrataBexResponse>? = runCatching {
        NetManager.mobileService
            .spotList(2410, NetManager.createRequestBody(HashMap<String, Any>()))
    }.getOrNull()

    /**
     * Returns null for a message in the current room or in another area. Otherwise it returns
     * roomId without '*', e.g. "*88*" becomes "88".
     */
    fun toRoomKey(message: SpotMessage): String? {
        if (message.roomId.replace("*", "") == roomId) return null
        if (message.area != partitionManager.divide.area) return null

        return message.roomId.replace("*", "")
    }

    /** Opens the spot's room, the key that [toRoomKey] gave. */
    fun enterRoom(roomKey: String) {
        NavUtil.enterRoom(roomKey)
    }
}
