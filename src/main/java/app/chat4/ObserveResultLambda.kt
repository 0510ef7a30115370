package app.chat4

import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.IMConversationConfigResponse

suspend fun PrivateChatViewModel.ObserveResultLambda() {
    val r = requestResult(SuspendFetchTask<IMConversationConfigResponse>(2, this))
    // Success goes to ConversationConfigCallback in mode 1; failures are handled generically.
    ifSuccessElseHandle(r) { ConversationConfigCallback(this, 1)(it) }
}
