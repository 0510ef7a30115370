/*
 * Runs ApiCallCoroutine with 1 and 12, then lets ifSuccessElseReport route the result, with
 * ActionHandler(3) on the wizard view model as the success callback.
 */
package app.skill

import app.api.ApiCallCoroutine
import app.network.error.ifSuccessElseReport
import app.network.error.requestResult
import app.post.ui.ActionHandler

class WizardLoadCoroutine(
    private val viewModel: SkillWizardViewModel
) {
    suspend fun run() {
        val res = ApiCallCoroutine(
            1,
            12,
            null
        ).requestResult()
        res.ifSuccessElseReport(ActionHandler(3, viewModel)::invoke)
    }
}
