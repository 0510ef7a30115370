/*
 * Sends the no-rank request for a room, clears the loading flag whatever the outcome, then hands
 * the result to ifSuccessElseHandle with a kind-0 ImPayResultCallback.
 */
package app.gift2

import app.network.error.ifSuccessElseHandle
import network.requestJsonResult

class LoadingSuspendTask(
    val roomId: Int,
    val viewModel: WalletViewModel,
) {
    suspend fun run() {
        val res = requestJsonResult {
            ImApi.setNoRank(roomId)
        }
        viewModel.loading.value = false
        ifSuccessElseHandle(
            res,
            ImPayResultCallback(
                0,
                viewModel, roomId
            )
        )
    }
}
