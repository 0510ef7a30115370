/*
 * Fetches PK info for the current room and, when a PK stage is running and the room shows the
 * FullWidth(true) layout, either stores it on the view model or posts it to bannerMutable,
 * depending on statusSource.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.live.Landscape
import com.welvidor.natives.ivp.common.bean.PkInfoResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo

class PkInfoTask(private val viewModel: RoomViewModel) {

    suspend fun execute() {
        when (val result = requestResult { RoomIdRequest(1, viewModel)() as ResponseInfo<PkInfoResponse> }) {
            is HttpResult.Success -> {
                // Dropped unless stage is positive and the room is in its PK layout.
                if (result.data.stage <= 0) return
                if (viewModel.liveInfoFlow.value != Landscape.FullWidth(true)) return
                // With no statusSource value yet, the data is kept in pkInfo; otherwise it is
                // posted straight to bannerMutable.
                if (viewModel.statusSource.value == null) {
                    viewModel.pkInfo = result.data
                } else {
                    viewModel.bannerMutable.postValue(result.data)
                }
            }

            else -> result.handleResult()
        }
    }
}
