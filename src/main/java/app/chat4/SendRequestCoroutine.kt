/*
 * Sends a chat message through requestRaw and hands the result to a kind 0 ChatResponseHandler,
 * with type as its mode and messageLength as its index.
 */
package app.chat4

import app.network.error.ifSuccessElseHandle
import app.network.error.requestRaw

suspend fun sendRequestCoroutine(
    id: String,
    message: String,
    viewModel: PrivateChatViewModel,
    type: Int,
    messageLength: Int
) {
    val result = requestRaw {
        sendMessageCoroutine(id, message, viewModel, type, messageLength)
    }
    ifSuccessElseHandle(
        result,
        ChatResponseHandler(type, viewModel, message, messageLength)
    )
}
