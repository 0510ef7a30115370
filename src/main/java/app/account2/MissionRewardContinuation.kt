/*
 * Claims the reward for mission 6 as request 2324 with the user id. Success shows the prize toast,
 * any other result goes to handleResult, and then the screen is told to close.
 */
package app.account2

import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.CoroutineScope

internal class MissionRewardContinuation(
    private val viewModel: BindAccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.bindDataSource.awaitResult<Any?>(
            2324,
            ImiRequestMap().apply {
                addUserId()
                put("missionId", 6)
            },
        )

        if (result is HttpResult.Success<*>) {
            ToastUtils.showToastResource(R.string.imi_bind_newmissonprized)
        } else {
            handleResult(result)
        }

        // Emitted after either outcome, so a failed claim still closes the screen.
        viewModel._events.emit(Event.Close)
    }
}
