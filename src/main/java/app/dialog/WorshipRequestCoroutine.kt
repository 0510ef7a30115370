/*
 * Sends the worship request for the view model's user, target and room, then adjusts the retry
 * delay and may raise a one-shot event depending on the outcome.
 */
package app.dialog

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.lazy2.OneShot
import app.ui.SuspendRequestFunction
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult

suspend fun WorshipViewModel.requestWorship() {
    val userId = worshipBean.userId
    val worshipUid = worshipBean.worshipUid
    val roomId = worshipBean.roomId
    val params = hashMapOf<String, Any?>("userId" to userId, "worshipUid" to worshipUid, "roomId" to roomId)
    val result = requestResult(SuspendRequestFunction(13, params, null))
    result.ifSuccess {
        retryDelayMs = 2000L
    }
    // Starting from 2000 ms, successive failures raise the delay to 3000, 4000 and then 5000 ms,
    // where it stays; a success sets it back to 2000.
    if (result is HttpResult.Failure) {
        // Each failure lengthens the retry delay, up to 5 seconds
        if (retryDelayMs < 5000L) {
            retryDelayMs += 1000L
        }
        // A 400 code posts OneShot(true) through mutableEvents before the shared failure handling
        // runs.
        if (result.code == 400) {
            mutableEvents.value = OneShot(true)
        }
        result.handleResult()
    }
    if (result is HttpResult.Error) {
        result.handleResult()
    }
}
