/*
 * Builds room parameters from the current uid, the target user id and a fixed string, then awaits
 * request 2186 with them. On success it shows a toast and posts a one-shot true to shutUpData.
 */
package app.chat6

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.lazy2.OneShot
import app.network.error.handleResult
import app.coroutine.util.ResultLoader
import app.ui2.ToastUtils
import logging.ProcessLogger

internal class ShutUpTask(
    private val viewModel: UserManageViewModel,
    private val targetUserId: Int,
) {

    suspend fun execute() {
        val requestParams = ProcessLogger.buildRoomParams(
            viewModel.uid,
            targetUserId,
            "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
        )
        val result = ResultLoader.awaitResult<Any?>(
            2186,
            requestParams
        )

        // Any non-success result goes to handleResult, so shutUpData changes only on success.
        when (result) {
            is HttpResult.Success -> {
                ToastUtils.showToastResource(R.string.imi_chatroom_shut_success)
                viewModel.shutUpData.setValue(OneShot(true))
            }

            else -> handleResult(result)
        }
    }
}
