/*
 * Fetches one page of comments for the view model's postId and page through the repository. On
 * success it sets hasMore by comparing totalPages with page, and it publishes the page's list.
 * That list replaces the previous LiveData value rather than adding to it. Failures go to
 * handleResult.
 */
package app.postcomment

import app.network.error.handleResult
import com.welvidor.ivp.core.api.model.NetworkPostCommentList
import com.welvidor.natives.ivp.common.bean.HttpResult

class LoadCommentsRequest(private val viewModel: CommentViewModel) {

    suspend fun send() {
        val userId = viewModel.user.uid
        val postId = viewModel.postId
        val page = viewModel.page
        val result = viewModel.repository.requestCommentList(userId, postId, page)
        when (result) {
            is HttpResult.Success -> {
                val data = result.data as NetworkPostCommentList
                viewModel.hasMore = if (data.totalPages > viewModel.page) {
                    false
                } else {
                    true
                }
                // LiveData.setValue must run on the main thread. viewModelScope launches on the
                // main dispatcher, which meets this for the scroll listener's call.
                viewModel.mutableComments.value = data.list
            }
            else -> {
                result.handleResult()
            }
        }
    }
}
