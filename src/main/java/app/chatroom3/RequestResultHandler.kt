/*
 * Sends the given request map and passes a successful result to a CallbackDispatcher; other
 * results are left to ifSuccessElseHandle.
 */
package app.chatroom3

import app.ui.RequestAction
import app.love.CallbackDispatcher
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult

internal class RequestResultHandler(
    private val requestCode: Int,
    private val requestMap: ImiRequestMap,
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        // The request is always sent with code 19; the constructor's requestCode only configures
        // the dispatcher.
        val result = requestResult(
            block = RequestAction(requestMap = requestMap, requestCode = 19),
        )
        val successHandler = CallbackDispatcher(viewModel, requestCode, 10)
        result.ifSuccessElseHandle { successHandler(it) }
    }
}
