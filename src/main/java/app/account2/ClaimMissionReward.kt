/*
 * Suspending action that asks the server to grant the reward for mission id 6 for the current
 * user, then shows a toast and emits a Unit event through BindMobileViewModel.events on success.
 */
package app.account2

import app.coroutine.util.ResultLoader
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.CoroutineScope

internal class ClaimMissionReward(
    private val viewModel: BindMobileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requestParams = ImiRequestMap()
        requestParams.addUserId()
        requestParams.put("missionId", 6)

        // awaitResult suspends until request 2324 completes, and any result other than Success
        // goes to the shared handleResult.
        when (val resultData = ResultLoader.awaitResult<Any>(2324, requestParams)) {
            is HttpResult.Success -> {
                ToastUtils.showToastResource(R.string.imi_bind_newmissonprized)
                viewModel.events.emit(Unit)
            }
            else -> resultData.handleResult()
        }
    }
}
