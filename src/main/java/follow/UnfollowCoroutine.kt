/*
 * Does the same as the follow flow, but to unfollow. It awaits ResultLoader with the current and
 * target uids. On success it shows a toast, removes the user through ChatUtils, clears the host
 * focus cache when asked, and posts a FollowChangeEvent marked false.
 */
package follow

import app.bindings.ChatUtils
import app.coroutine.util.ResultLoader
import app.lazy2.OneShot
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R

class UnfollowCoroutine(
    private val viewModel: FollowViewModel,
    private val targetUid: Int,
    private val updateLocalCache: Boolean,
    private val position: Int,
) {
    // 发起取消关注请求 -> 处理结果
    suspend fun execute() {
        val result = ResultLoader.awaitResult<Any>(1025, hashMapOf("uid" to viewModel.currentUid,
            "followingUid" to targetUid))
        when (result) {
            is HttpResult.Success -> {
                ToastUtils.showToastResource(R.string.imi_toast_attention_unfollowing_seccess)
                ChatUtils.deleteFocus(targetUid.toString())
                if (updateLocalCache) {
                    IvpCommonUtils.focusHost(targetUid, false)
                }
                viewModel.mutableFollowChange.value = OneShot(FollowChangeEvent(position, false))
            }
            else -> {
                // A failure leaves the row's followed state as it was.
                handleResult(result)
            }
        }
    }
}
