/*
 * Fetches the wizard data. When the response's result is 1, it resets the type 3 skill's next time
 * and starts the countdown before publishing the response. Any other result shows its message in a
 * toast, and a failed call goes to handleResult.
 */
package app.skill

import app.api.ApiCallCoroutine
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.WizardBeanResponse

class WizardFetchCoroutine(
    private val viewModel: SkillWizardViewModel
) {
    suspend fun run() {
        val result = ApiCallCoroutine(
            1,
            13,
            null
        ).requestResult()
        if (result is HttpResult.Success) {
            val wizardData = result.data as WizardBeanResponse
            if (wizardData.getResult() == 1) {
                // 3600 * 24 - 1 is 86399, one second short of a day. The countdown below gets the
                // same span in milliseconds: 86399000.
                viewModel.updateNextTime(3600 * 24 - 1)
                viewModel.startCountdown((3600 * 24 - 1L) * 1000)
                viewModel._wizardData.value = wizardData
            } else {
                ToastUtils.showToastText(wizardData.getMessage())
            }
        } else {
            result.handleResult()
        }
    }
}
