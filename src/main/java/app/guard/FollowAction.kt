/*
 * Makes the current user follow anchorId; on success it shows a toast and then runs onSuccess, and
 * any other result goes to handleResult.
 */
package app.guard

import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult

internal suspend fun followAction(viewModel: GuardianViewModel, anchorId: Int, onSuccess: () -> Unit) {
    when (val result = viewModel.followRepository.follow(viewModel.user.uid, anchorId)) {
        is HttpResult.Success -> {
            ToastUtils.showToastText("关注成功")
            onSuccess()
        }

        else -> handleResult(result)
    }
}
