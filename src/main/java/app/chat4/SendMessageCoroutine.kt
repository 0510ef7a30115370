package app.chat4

import com.welvidor.natives.ivp.common.http.NetManager

/**
 * Sends through the IM service's send call as the current user; the response's data is returned
 * untyped.
 */
suspend fun sendMessageCoroutine(
    to: String,
    content: String,
    viewModel: PrivateChatViewModel,
    messageType: Int,
    messageLength: Int
): Any {
    return NetManager.getIMService().sendMessage(
        to,
        content,
        viewModel.getUserPrefs().uid,
        messageType,
        messageLength
    ).data
}
