/*
 * Follows one user through the view model's use case under its partitionId. On success it shows a
 * toast and calls onSuccess. Any other result goes to handleResponse, and onSuccess is not called.
 */
package dalsavo

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResponse
import app.ui2.ToastUtils

class FollowRequest(
    private val viewModel: FollowViewModel,
    private val userId: Int,
    private val onSuccess: () -> Unit,
) {

    suspend operator fun invoke() {
        when (val result = viewModel.repository.follow(viewModel.partitionId, userId)) {
            is HttpResult.Success<*> -> {
                ToastUtils.showToastText("关注成功")
                onSuccess()
            }
            else -> handleResponse(result)
        }
    }
}
