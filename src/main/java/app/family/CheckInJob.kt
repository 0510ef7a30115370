/*
 * Sends request 2143 through the view model's repository and reports back through its LiveData.
 * Success posts a toast and then CheckInSuccess, an error posts a different toast only, and any
 * other result leaves state unchanged.
 */
package app.family

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R

class CheckInJob(
    private val viewModel: HomeHintViewModel,
    private val requestMap: ImiRequestMap,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.repository.awaitResult<Any?>(2143, requestMap)) {
            is HttpResult.Success -> {
                viewModel._toast.setValue(UiText.StringResource(R.string.imi_already_checked_in))
                viewModel._checkInResult.setValue(CheckInSuccess)
            }

            is HttpResult.Error -> {
                viewModel._toast.setValue(UiText.StringResource(R.string.imi_apply_for_join_failed))
            }

            else -> Unit
        }
    }
}
