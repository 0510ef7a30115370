package app.chat4

import androidx.compose.runtime.w1_2
import app.network.error.ifSuccessElseHandle
import app.network.error.requestRaw
import syvorio.FetchTouristContentsContinuation

suspend fun PrivateChatViewModel.SubmitTextLambda(text: String, type: Int) {
    val r0 = requestRaw(FetchTouristContentsContinuation(2, text, null))
    // On success, type and text are passed on to w1_2 with mode 4.
    ifSuccessElseHandle(r0, w1_2(type, text, this, 4))
}
