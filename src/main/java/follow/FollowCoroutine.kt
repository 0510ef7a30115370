/*
 * Sends a follow request for one user through the view model's repository. On success it shows a
 * toast, records the user through ChatUtils, updates the host focus cache when asked, and posts a
 * FollowChangeEvent marked true for the tapped row.
 */
package follow

import app.bindings.ChatUtils
import app.lazy2.OneShot
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R

class FollowCoroutine(
    private val viewModel: FollowViewModel,
    private val targetUid: Int,
    private val updateLocalCache: Boolean,
    private val position: Int,
) {
    // 发起关注请求 -> 处理结果
    suspend fun execute() {
        val result = viewModel.followRepository.follow(viewModel.currentUid, targetUid)
        when (result) {
            is HttpResult.Success -> {
                ToastUtils.showToastResource(R.string.imi_toast_attention_following_seccess)
                ChatUtils.addFocus(targetUid.toString())
                if (updateLocalCache) {
                    IvpCommonUtils.focusHost(targetUid, true)
                }
                viewModel.mutableFollowChange.value = OneShot(FollowChangeEvent(position, true))
            }
            else -> {
                // A failure posts no change event, so the row keeps its unfollowed state.
                handleResult(result)
            }
        }
    }
}
