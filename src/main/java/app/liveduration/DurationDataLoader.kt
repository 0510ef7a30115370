/*
 * Fetches live duration data over the mobile service for the request map the loader was built
 * with. A successful response is stored in the view model's pendingDates, which observers of dates
 * also see because both fields hold the same live data.
 */
package app.liveduration

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager

class DurationDataLoader(
    private val request: ImiRequestMap,
    private val viewModel: DurationSetViewModel,
) {

    /**
     * On success the response data is handed to pendingDates; any other result goes to
     * handleResult.
     */
    suspend fun load() {
        when (val ret = requestResult { NetManager.getMobileService().liveDuration(body = NetManager.createRequestBody(request)) }) {
            is HttpResult.Success -> {
                // The value is set directly rather than posted, so this assignment must run on the
                // main thread.
                viewModel.pendingDates.value = ret.data
            }
            else -> {
                ret.handleResult()
            }
        }
    }
}
