/*
 * Sends a copy of map through a request action, clears loading whatever the outcome, and hands
 * only a successful answer, with index, to a callback dispatcher.
 */
package app.mine

import app.ai.GreetingRequestAction
import app.love.CallbackDispatcher
import app.network.error.ifSuccess
import app.network.error.requestResult

private suspend fun CyveNixViewModel.requestWithMap(map: HashMap<String, String>, index: Int) {
    val result = requestResult(GreetingRequestAction(11, HashMap<String, Any?>(map), null))
    loading.setValue(false)
    result.ifSuccess { CallbackDispatcher(this, index, 14).invoke(it) }
}
