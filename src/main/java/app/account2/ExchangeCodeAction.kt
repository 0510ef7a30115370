/*
 * Sends requestMap as request 2135 through the view model's resultLoader, then turns the result
 * into toasts and a one-shot success event.
 */
package app.account2

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import app.lazy2.OneShot
import app.network.error.handleResult

class ExchangeCodeAction(
    private val viewModel: HomeViewModel,
    private val requestMap: ImiRequestMap,
) {
    suspend operator fun invoke() {
        val result = viewModel.resultLoader.awaitResult<Unit>(
            i = 2135,
            map = requestMap,
        )
        // A Success also reaches the `else` branch of the `when` below, so handleResult runs on it
        // after the toast and event are set.
        if (result is HttpResult.Success) {
            viewModel._toast.value = UiText.StringResource(R.string.imi_exchangecode_success)
            viewModel.successEvent.value = OneShot(true)
        }
        when (result) {
            is HttpResult.Failure -> {
                // Codes 501 and 502 get exchange-specific toasts, and any other failure code falls
                // back to handleResult.
                when (result.code) {
                    501 -> viewModel._toast.value = UiText.StringResource(R.string.imi_exchangecode_exchanged)
                    502 -> viewModel._toast.value = UiText.StringResource(R.string.imi_exchangecode_failed)
                    else -> result.handleResult()
                }
            }
            else -> result.handleResult()
        }
    }
}
