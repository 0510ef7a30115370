/*
 * Sends a TeenagerModeRequest with the user id, skillType and type "1", then lets
 * ifSuccessElseReport route the result, with ActionHandler(2) on the detail view model as the
 * success callback.
 */
package app.skill

import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import app.post.ui.ActionHandler
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import gift.TeenagerModeRequest

class SkillListRequestCoroutine(
    private val viewModel: SkillDetailViewModel,
    private val skillType: Int
) {
    suspend fun run() {
        val res = TeenagerModeRequest(
            ImiRequestMap().apply {
                this.addUserId()
                this.put("skillType", skillType)
                this.put("type", "1")
            },
            null,
            10
        ).requestResult()
        res.ifSuccessElseReport(ActionHandler(2, viewModel)::invoke)
    }
}
