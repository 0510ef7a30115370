package app.liveduration

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager

class WithdrawListLoader(
    private val request: ImiRequestMap,
    private val viewModel: LiveDurationViewModel,
) {

    /**
     * On success the list in state is replaced by the response list; any other result goes to
     * handleResult and the list keeps its old value.
     */
    suspend fun load() {
        when (val ret = requestResult { NetManager.getMobileService().hostWithdrawRecord(body = NetManager.createRequestBody(request)) }) {
            is HttpResult.Success -> {
                viewModel.state.value = ret.data.list
            }
            else -> {
                ret.handleResult()
            }
        }
    }
}
