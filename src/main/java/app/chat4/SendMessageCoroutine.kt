package app.chat4

import app.network.error.RetrofitFactory

/**
 * roomId is read from the view model at call time, and the raw response is returned untyped.
 */
suspend fun sendMessageCoroutine(
    to: String,
    content: String,
    viewModel: PrivateChatViewModel,
    messageType: Int,
    messageLength: Int
): Any {
    return RetrofitFactory.getHelper().sendMessageRequest(
        to,
        content,
        viewModel.roomId,
        messageType,
        messageLength
    )
}
