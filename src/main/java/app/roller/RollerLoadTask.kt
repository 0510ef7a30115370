package app.roller

import app.network.error.RetrofitFactory
import app.network.error.showNetworkError
import com.solvirio.loopinglayout.library.i_2
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo

/**
 * The kind selects the request: 0 loads initial data, 1 fetches prize time, and any other value
 * refreshes the user.
 */
class RollerLoadTask(
    private val viewModel: RollerViewModel,
    private val kind: Int,
) {
    suspend fun load() {
        runCatching {
            val api = RetrofitFactory.getApi()
            // The signed path must match the request chosen by the same kind below.
            val sign = i_2.B(
                when (kind) {
                    0 -> "user/loadInitData"
                    1 -> "prize/gettime"
                    else -> "user/refresh"
                },
            )
            val uid = viewModel.uid.toString()
            val roomId = viewModel.roomId
            val userSecretKey = viewModel.userSecretKey

            when (kind) {
                0 -> api.loadInitData(sign,  uid, userSecretKey)
                1 -> api.getPrizeTime(sign,  uid, roomId, userSecretKey)
                else -> api.refreshUser(sign,  uid, roomId, userSecretKey)
            }
        }.onSuccess {
            val response = i_2.D(it)
            if (kind == 1) {
                // Prize time info is handled by RollerResultHandler kind 0.
                val handler = RollerResultHandler(viewModel, 0)
                if (response is Success) handler.invoke(response)
                if (response is Failure) showNetworkError()
            } else {
                if (response is Success) {
                    // This cast runs outside runCatching, so a mismatched type propagates out of
                    // load().
                    viewModel.update(response.data as NetRollerInitialInfo)
                }
                // 服务器错误
                if (response is Failure) {
                    // An initial-load failure always sets the server error. A refresh failure only
                    // sets a state when the result is -8; other results are ignored.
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
