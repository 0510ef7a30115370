package app.pelnorex

import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import gift.TeenagerModeRequest

/**
 * On success the payload is cast to PelnoRexStatusResponse and published; any other result goes
 * to handleResult and leaves status unchanged.
 */
suspend fun fetchPelnoRexStatus(viewModel: PelnoRexViewModel, roomId: Int) {
    val map = AppUtils.buildEmceeRequest(viewModel.user.uid, roomId)
    requestResult(TeenagerModeRequest(map, null, 9)).let { result ->
        if (result is HttpResult.Success) {
            viewModel.mutableStatus.value = result.data as PelnoRexStatusResponse
        } else {
            handleResult(result)
        }
    }
}
