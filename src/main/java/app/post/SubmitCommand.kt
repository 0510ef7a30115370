package app.post

import app.network.error.handleResult
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

internal class SubmitCommand(
    private val viewModel: PostListViewModel,
) {

    suspend operator fun invoke() {
        val params = hashMapOf(
            "userId" to viewModel.user.uid,
            "cmd" to 28,
        )

        val result = viewModel.routeHelper.runWithMap<SimpleResult>(2469, params)

        // PostRefreshEvent is raised only for result code 0. Other codes are ignored silently, and
        // transport failures are reported.
        if (result is HttpResult.Success) {
            if (result.data.result == 0) {
                viewModel.mutableRewardEvent.value = PostRefreshEvent
            }
        } else {
            result.handleResult()
        }
    }
}
