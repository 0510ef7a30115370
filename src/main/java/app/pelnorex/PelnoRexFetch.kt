package app.pelnorex

import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import gift.TeenagerModeRequest

/**
 * On success the payload is cast to NetworkPelnoRex and published; any other result goes to
 * handleResult and leaves missions unchanged.
 */
suspend fun fetchPelnoRex(viewModel: PelnoRexViewModel, roomId: Int) {
    val map = AppUtils.buildEmceeRequest(viewModel.user.uid, roomId)
    requestResult(TeenagerModeRequest(map, null, 8)).let { result ->
        if (result is HttpResult.Success) {
            viewModel.mutableMissions.value = result.data as NetworkPelnoRex
        } else {
            handleResult(result)
        }
    }
}
