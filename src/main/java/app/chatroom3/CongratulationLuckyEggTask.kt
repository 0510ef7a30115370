/*
 * Sends a lucky-egg congratulation request built from the given params, shows the server message
 * as a toast and, when result is 0, updates the room's balance through balanceRepository; other
 * results go to handleResult.
 */
package app.chatroom3

import app.chatroom3.LiveRoomViewModel as RoomViewModel
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui.SuspendRequestFunction
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetCongratulationLuckyEgg
import com.welvidor.natives.ivp.common.bean.HttpResult

class CongratulationLuckyEggTask(private val params: HashMap<String, Any?>, private val viewModel: RoomViewModel) {

    suspend fun execute() {
        val request = SuspendRequestFunction(22, params)
        // The cast to HttpResult<NetCongratulationLuckyEgg> is unchecked because of type erasure,
        // so a wrong payload type fails only when result.data is read.
        when (val result = requestResult(request) as HttpResult<NetCongratulationLuckyEgg>) {
            is HttpResult.Success -> {
                // The toast is posted for every successful response; the balance is set only
                // when result is 0, to the returned amount.
                viewModel._toast.postValue(UiText.DynamicString(result.data.message))
                if (result.data.result == 0) {
                    viewModel.balanceRepository.updateBalance(result.data.amount, null)
                }
            }

            else -> result.handleResult()
        }
    }
}
