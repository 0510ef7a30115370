package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.chatroom.viewmodel.requestCouponPropDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponPropDetailTask(private val viewModel: RoomViewModel, private val propId: Int, private val propSn: Int) {

    suspend fun execute() {
        // The detail request runs on the IO dispatcher; only a successful result is posted to
        // rankMutable.
        when (val result = requestCouponPropDetail(propId, propSn)) {
            is HttpResult.Success -> viewModel.rankMutable.postValue(result.data)
            else -> result.handleResult()
        }
    }
}
