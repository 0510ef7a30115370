/*
 * Turns each watched-list result into LiveData updates on LiveRecommendViewModel, filtering hosts
 * by the ids it was built with.
 */
package app.livehome

import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.WatchedResponse
import kotlinx.coroutines.flow.FlowCollector

internal class RecommendCollector(
    private val viewModel: LiveRecommendViewModel, private val ids: String
) : FlowCollector<HttpResult<WatchedResponse>> {
    override suspend fun emit(value: HttpResult<WatchedResponse>) {
        // A failure shows both lists again as they were, which ends the refresh, and tells why.
        if (value is HttpResult.Success) {

            // pickEmceesByIds returns to the collecting context after its Default work, and
            // setting value needs the main thread.
            viewModel.emceeListLiveData.value = viewModel.pickEmceesByIds(value.data.emceeList, ids)

            // A null recommended list keeps the previous value and notifies no observers.
            value.data.rcmdEmceeList?.let {
                viewModel.rcmdEmceeListLiveData.value = it
            }
        } else {
            // A list never set before becomes empty.
            viewModel.emceeListLiveData.value = viewModel.emceeListLiveData.value ?: emptyList()
            viewModel.rcmdEmceeListLiveData.value?.let { viewModel.rcmdEmceeListLiveData.value = it }
            handleResult(value)
        }
    }
}
