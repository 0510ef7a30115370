/*
 * Sends a host setting request for emceeId through RouteHelper. On success it shows the server
 * message and reloads the host list.
 */
package app.love

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.router.RouteHelper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.SimpleResult
import kotlinx.coroutines.launch

class SetEmceeCoroutine(private val emceeType: Int,
                        private val emceeId: Int,
                        private val viewModel: EmceeViewModel) {

    suspend operator fun invoke() {
        // emceeType 1 sends type 0; any other value, such as 2, sends type 1.
        val type = if (emceeType == 1) 0 else 1
        val params = ImiRequestMap().apply {
            addUserId()
            put("emceeId", emceeId)
            put("type", type)
        }
        val result = viewModel.repository.runWithMap<SimpleResult>(2422, params)
        viewModel.hideLoading()
        when (result) {
            is HttpResult.Success -> {
                // A null message gives an empty toast. Loading is shown again and the reload runs
                // in a new coroutine, so invoke returns before the list arrives; failures leave
                // loading hidden.
                viewModel._toast.setValue(UiText.DynamicString(result.data.message.orEmpty()))
                viewModel.showLoading()
                viewModel.viewModelScope.launch {
                    fetchLoveHostList(viewModel)
                }
            }
            else -> result.handleResult()
        }
    }

}
