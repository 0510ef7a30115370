/*
 * Sends a TeenagerModeRequest with the user id, skillType and type "2", then lets
 * ifSuccessElseReport route the result to a CallbackDispatcher bound to the wizard view model and
 * the same skillType.
 */
package app.skill

import app.love.CallbackDispatcher
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import gift.TeenagerModeRequest

/**
 * @param skillType 技能类型。
 */
class SkillUpgradeRequestCoroutine(
    private val viewModel: SkillWizardViewModel,
    private val skillType: Int
) {
    suspend fun run() {
        val res = TeenagerModeRequest(
            ImiRequestMap().apply {
                this.addUserId()
                this.put("skillType", skillType)
                // This coroutine and SkillListRequestCoroutine build the same map and differ only
                // in this type value, the request code and the callback.
                this.put("type", "2")
            },
            null,
            11
        ).requestResult()
        res.ifSuccessElseReport(CallbackDispatcher(viewModel, skillType, 20)::invoke)
    }
}
