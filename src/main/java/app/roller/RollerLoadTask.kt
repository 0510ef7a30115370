/*
 * Loads roller state by kind: 0 fetches initial data, 1 fetches the room's timed prize list, and
 * any other kind refreshes the room board. A kind 1 success passes through RollerResultHandler
 * kind 0 into the shared state. Other kinds write the reply into the view model with update, and
 * their failures become error states or a network error.
 */
package app.roller

import app.network.error.RetrofitFactory
import app.network.error.showNetworkError
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class RollerLoadTask(
    private val viewModel: RollerViewModel,
    private val kind: Int,
) {
    suspend fun load() {
        runCatching {
            val api = RetrofitFactory.sharedHelper.webApi
            // The url's path must match the request chosen by the same kind below.
            val sign = UrlHelper.gameRollerBaseUrl() +
                when (kind) {
                    0 -> "user/loadInitData"
                    1 -> "prize/gettime"
                    else -> "user/refresh"
                }
            val uid = viewModel.uid.toString()
            val roomId = viewModel.roomId
            val userSecretKey = viewModel.userSecretKey

            // Kind 0 sends no room id, while the other two requests are scoped to the view model's
            // room.
            when (kind) {
                0 -> api.getRollerInitialInfo(sign,  uid, userSecretKey)
                1 -> api.getRollerRoomTime(sign,  uid, roomId, userSecretKey)
                else -> api.getRollerRoomInfo(sign,  uid, roomId, userSecretKey)
            }
        }.onSuccess {
            val response = it.toRollerResult()
            if (kind == 1) {
                val handler = RollerResultHandler(viewModel, 0)
                if (response is Success) handler.invoke(response)
                if (response is Failure) showNetworkError()
            } else {
                if (response is Success) {
                    viewModel.update(response.data as NetRollerInitialInfo)
                }
                // 服务器错误
                if (response is Failure) {
                    // Any kind other than 2 shows the server-error state on failure. A refresh
                    // (kind 2) reacts only to code -8, by asking for a charge, and its other
                    // failure codes are dropped.
                    if (kind != 2) {
                        viewModel.errorState.value = ServerErrorState
                    } else if (response.result == -8) {
                        viewModel.errorState.value = ChargeRequiredState
                    }
                }
            }
        }.onFailure {
            // 其他网络错误
            showNetworkError()
        }
    }
}
