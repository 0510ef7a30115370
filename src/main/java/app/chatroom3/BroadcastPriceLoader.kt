/*
 * Fetches the system broadcast price with a user-id request (code 18) and, on success, stores it
 * as the view model's retryDelay. It then clears loading and fires a progress event.
 */
package app.chatroom3

import app.ui.RequestAction
import util.AppUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse
import com.welvidor.ivp.core.Event
import app.network.error.requestResult

internal class BroadcastPriceLoader(
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        AppUtils.buildUserIdRequest()
            .let { map ->
                val result = requestResult(
                    block = RequestAction(requestMap = map, requestCode = 18),
                )
                if (result is HttpResult.Success) {
                    val data = result.data as SystemBroadcastPriceResponse
                    viewModel.retryDelay = data.price
                }
                // These run for failed results too, so the loading state ends even when no price
                // arrives.
                viewModel.loading.value = false
                viewModel.progressMutable.value = Event(true)
            }
    }
}
