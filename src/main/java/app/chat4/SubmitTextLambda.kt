package app.chat4

import androidx.compose.runtime.IndexedCallback
import app.network.error.RetrofitFactory
import app.network.error.ifSuccessElseHandle
import app.network.error.requestResult

suspend fun PrivateChatViewModel.SubmitTextLambda(text: String, type: Int) {
    // Claims gift type sent with usn text.
    val r0 = requestResult { RetrofitFactory.sharedHelper.imService().receiveGift(text, type) }
    // On success, type and text are passed on to IndexedCallback with mode 4.
    ifSuccessElseHandle(r0) { IndexedCallback(type, text, this, 4)(it) }
}
