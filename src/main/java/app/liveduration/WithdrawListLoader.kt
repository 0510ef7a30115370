/*
 * Loads the host withdraw records through the mobile service and puts the list into
 * LiveDurationViewModel's state. The loadData extension starts one such load in the view model's
 * coroutine scope.
 */
package app.liveduration

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import kotlinx.coroutines.launch

class WithdrawListLoader(
    private val request: ImiRequestMap,
    private val viewModel: LiveDurationViewModel,
) {

    suspend fun load() {
        when (val ret = requestResult { NetManager.getMobileService().hostWithdrawRecord(body = NetManager.createRequestBody(request)) }) {
            is HttpResult.Success -> {
                // The whole list is replaced, not appended to. On a failed result the previous
                // list stays as it was.
                viewModel.state.value = ret.data.list
            }
            else -> {
                ret.handleResult()
            }
        }
    }
}

/** Fetches the withdraw records for [request] into the view model's state. */
fun LiveDurationViewModel.loadData(request: ImiRequestMap) {
    // Each call launches its own load in viewModelScope, which is cancelled when the view model is
    // cleared. If two loads overlap, whichever succeeds last sets the state.
    viewModelScope.launch { WithdrawListLoader(request, this@loadData).load() }
}
