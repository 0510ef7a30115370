/*
 * Sends one report to the server and reacts to the reply. submit builds a parameter map from the
 * view model's ids and user plus the form values, then calls the API with request code 2469. It
 * must run in a coroutine, and targetId must be set.
 */
package app.report2

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.ui2.ToastUtils

class ReportSubmitRequest(
    private val state: ReportViewModel,
    private val content: String,
    private val type: String,
    private val phone: String,
    private val onFinish: () -> Unit,
) {
    suspend fun submit() {
        val targetId: Int = state.targetId!!
        val replyId = state.replyId
        val uid = state.user.uid
        // The description goes under "optionContent" and the report type under "content".
        val options = hashMapOf<String, Any>(
            "userId" to uid,
            "cmd" to 13,
            "newsId" to targetId,
            "optionContent" to content,
            "content" to type,
            "phone" to phone,
        )
        // The key "commentId" is present only when a reply is being reported; otherwise it is left
        // out of the map.
        if (replyId != null) {
            options["commentId"] = replyId
        }
        val result = state.api.runWithMap<SimpleResult>(2469, options)
        // Any successful response shows the server message as a toast. Only a result of 0 closes
        // the flow through onFinish, and failed calls go to handleResult.
        if (result is HttpResult.Success) {
            ToastUtils.showToastText(result.data.adaptedMessage())
            if (result.data.result == 0) {
                onFinish()
            }
        } else {
            handleResult(result)
        }
    }
}
