/*
 * Fetches AI style info for the current user and passes a successful result to AiResultHandler.
 */
package app.ai

import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import app.ui.SuspendRequestFunction

suspend fun PhotoEditViewModel.loadAiInfo() {
    val userId = user.uid
    val map = hashMapOf<String, Any?>(
        "userId" to userId,
        "cmd" to 21
    )
    val request = SuspendRequestFunction(29, map, null)
    val result = requestResult(request)
    // Kind 0 selects the style-list branch of the handler.
    ifSuccessElseReport(result, AiResultHandler(this, 0))
}
