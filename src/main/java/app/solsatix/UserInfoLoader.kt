package app.solsatix

import app.network.error.consumeResult
import app.network.error.requestAsUiResult
import com.welvidor.ivp.core.data.state.DataLoadingState

class UserInfoLoader(
    private val viewModel: RoomViewModel,
) {
    suspend fun load() {
        viewModel.windowEvents.send(DataLoadingState.Loading)
        val map = hashMapOf("userId" to viewModel.repository.userId, "cmd" to 1)
        requestAsUiResult {
            NetworkPrivateApi.userInfo(map)
        }
            .also {
                // Finished is sent before the result is consumed, so the loading indicator closes
                // on failure as well as success.
                viewModel.windowEvents.send(DataLoadingState.Finished)
            }
            .consumeResult(
                viewModel,
                onSuccess = { payload ->
                    viewModel.userEvents.trySend(ShowListUserInfo(contactList = payload.contactList))
                },
            )
    }
}
