/*
 * Follows targetId as the current user through the view model's FollowUseCase. On success it shows
 * a fixed toast and then runs onSuccess; any other result goes only to handleResult.
 */
package app.love

import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult

class FollowCoroutine(
    private val viewModel: RoomLoveRankViewModel,
    private val targetId: Int,
    private val onSuccess: RankActionTask
) {

    suspend operator fun invoke() {
        when (val result = viewModel.repository.follow(viewModel.selfId, targetId)) {
            is HttpResult.Success -> {
                ToastUtils.showToastText("关注成功")
                onSuccess()
            }
            else -> result.handleResult()
        }
    }

}
