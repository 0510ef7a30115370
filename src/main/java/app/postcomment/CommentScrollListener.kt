/*
 * Requests the next page of comments when a scroll state change finds the last adapter item
 * visible. The listener returns early while the view model's hasMore is set or while a request it
 * launched is still pending.
 */
package app.postcomment

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import kotlinx.coroutines.launch

class CommentScrollListener(val layoutManager: LinearLayoutManager, val activity: CommentManagementActivity) : RecyclerView.OnScrollListener() {

    private var pageRequestInFlight = false

    open override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (activity.viewModel.hasMore || pageRequestInFlight) {
            return
        }
        val itemCount = activity.commentAdapter.data.size
        if (lastVisiblePosition == itemCount - 1) {
            with(activity) {
                val viewModel = this.viewModel
                this@CommentScrollListener.pageRequestInFlight = true
                // page is advanced before the request so that LoadCommentsRequest reads the new
                // number. For example, page 1 becomes 2.
                viewModel.page++
                viewModel.viewModelScope.launch {
                    try {
                        LoadCommentsRequest(viewModel).send()
                    } finally {
                        // Reset in finally so that a failed or cancelled request does not block
                        // later paging.
                        this@CommentScrollListener.pageRequestInFlight = false
                    }
                }
            }
        }
    }
}
