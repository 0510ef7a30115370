/*
 * Fetches one post's detail by id for the current user. A zero result code replaces the list with
 * that single post, resets comment paging and comment state, then calls lazyLoadData. A nonzero
 * code shows the server message as a toast, marks ERROR and posts a RefreshPostListEvent on the
 * EventBus. A failed request only marks ERROR.
 */
package app.post.ui

import com.welvidor.natives.ivp.post.toPost
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.gift.RefreshPostListEvent
import kotlinx.coroutines.flow.update
import app.lazy2.LoadState
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import app.ui2.ToastUtils

suspend fun RecommendedEmceeViewModel.fetchPostDetail(postId: Int) {
    val uid = stateFlow.value.userId

    val requestParams = hashMapOf<String, Any>(
        "userId" to uid,
        "cmd" to 19,
        "id" to postId,
    )
    val result = requestResult {
        NetManager.getMobileService().postDetail(request = NetManager.createStampedRequestBody(requestParams))
    }
    if (result is HttpResult.Success) {
        val detailNet = result.data
        // A successful HTTP call can still carry a nonzero result code, and only 0 is treated as
        // the post being found.
        if (detailNet.result == 0) {
            val post = detailNet.info.toPost()
            stateFlow.update { state ->
                state.copy(items = listOf(post), loadStatus = LoadState.COMPLETE)
            }
            // pageVersion is the page that refreshPost passes to requestCommentList, so restarting
            // it at 1 goes together with clearing commentList below.
            pageVersion = 1
            stateFlow.update { state ->
                state.copy(
                    commentList = emptyList(),
                    commentLoading = false,
                    commentLoadComplete = true,
                )
            }
            lazyLoadData()
        } else {
            ToastUtils.showToastText(detailNet.message)
            stateFlow.update { state -> state.copy(loadStatus = LoadState.ERROR) }

            org.greenrobot.eventbus.EventBus.getDefault().post(RefreshPostListEvent(31))
        }
    } else {
        stateFlow.update { state -> state.copy(loadStatus = LoadState.ERROR) }
    }
}
