package app.chat4

import app.network.error.ifSuccessElseHandle
import app.network.error.requestRaw

suspend fun PrivateChatViewModel.ObserveResultLambda() {
    val r = requestRaw(SuspendFetchTask(2, this, null))
    // Success goes to PrivateChatResultHandler in mode 1; failures are handled generically.
    ifSuccessElseHandle(r, PrivateChatResultHandler(this, 1))
}
