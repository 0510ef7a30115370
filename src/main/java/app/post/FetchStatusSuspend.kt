/*
 * Loads a status for the current user and puts the result into the view model's mutableState. The
 * value is an empty string when status is 1 and otherwise the message adapted from the response.
 */
package app.post

import app.ai.GreetingRequestAction
import app.ui2.CommonUtils
import app.network.error.requestResult
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult

class FetchStatusSuspend(private val owner: PostViewModel) {
    suspend fun loadStatus() {
        LogHolder.logger.logDebug()
        val event = requestResult(GreetingRequestAction(19,
            hashMapOf(
                "cmd" to 18,
                "userId" to CommonUtils.getCurrentUser().uid,
            ), null))
        // Results other than success leave mutableState as it was, so an earlier message stays
        // visible after a failed request.
        if (event is HttpResult.Success) {
            val data = event.data as SimpleStatus
            owner.mutableState.value =
                if (data.status == 1) {
                    ""
                } else {
                    data.adaptedMessage()
                }
        }
    }
}
