/*
 * Requests one post's detail with command 19 and writes the outcome into the view model's shared
 * load state and post list. A server result of 0 marks COMPLETE and puts the converted post in the
 * list. A non-zero result shows the server message, marks ERROR and posts a RefreshPostListEvent
 * on the default EventBus. A transport failure only marks ERROR.
 */
package app.post

import util.logInfo
import com.welvidor.natives.ivp.post.toPost
import app.gift.RefreshPostListEvent
import app.lazy2.LoadState
import app.network.error.requestResult
import app.ui2.showToast
import com.welvidor.ivp.core.api.model.NetworkPostDetail
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import org.greenrobot.eventbus.EventBus

internal class FetchPostDetail(
    private val viewModel: PostListViewModel,
    private val postId: Int,
) {

    suspend operator fun invoke() {
        logInfo()
        val loadState = viewModel.mutableLoadState
        val params = hashMapOf(
            "userId" to viewModel.user.uid,
            "cmd" to 19,
            "id" to postId,
        )
        val result = requestResult<NetworkPostDetail> {
            NetManager.getMobileService().postDetail(request = NetManager.createStampedRequestBody(params))
        }
        if (result is HttpResult.Success) {
            val data = result.data
            if (data.result == 0) {
                loadState.value = LoadState.COMPLETE
                // The list is replaced rather than appended, so anything loaded earlier is dropped
                // and only this post remains.
                viewModel.mutablePosts.value = mutableListOf(
                    data.info.toPost(),
                )
            } else {
                data.message.showToast()
                loadState.value = LoadState.ERROR
                EventBus.getDefault().post(RefreshPostListEvent(31))
            }
        } else {
            loadState.value = LoadState.ERROR
        }
    }
}
