/*
 * A callback that picks its behaviour by the kind it was given at construction. Kind 0 treats the
 * value as a Post and launches a follow request in viewModelScope. Kind 1 appends a page of
 * comments to stateFlow. Any other kind checks a SimpleResult and, if its result is 0, emits
 * PostRefreshEvent and rebuilds the PostEmptyViewModel items. The casts are unchecked, so a value
 * of the wrong type throws ClassCastException. Both state updates rebuild from the latest value
 * and retry through compareAndSet.
 */
package app.post.ui

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.NetworkPostCommentList
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.post.Post
import kotlinx.coroutines.launch
import app.post.PostEmptyViewModel
import app.post.PostRefreshEvent
import app.media3.PictureFileUtils as ChatRoomUtils

class PostCommentCallback(
    private val viewModel: RecommendedEmceeViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val post = value as Post
                val id = post.userId
                val stateValue = viewModel.uiState.value
                // Both ids are read before the launch, so the coroutine uses the current user id
                // from uiState and the post's author id as they were when the callback ran.
                val i = stateValue.userId
                viewModel.viewModelScope.launch {
                    postRefreshSuspend(viewModel, i, id, post)
                }
                return Unit
            }
            1 -> {
                val success = value as HttpResult.Success<*>
                val stateFlow = viewModel.stateFlow
                // Retry until the new state is set without a concurrent change in between
                do {
                    val state = stateFlow.value
                    // The mapping is redone on every retry, and the new comments are appended
                    // after those already in the list.
                    val comments = (success.data as NetworkPostCommentList).list
                    val list = comments.map { comment: NetworkPostComment ->
                        var userId = 0
                        // If viewModel.userId is null, each comment is wrapped with user id 0.
                        val currentUserId = viewModel.userId
                        if (currentUserId != null) {
                            userId = currentUserId
                        }
                        ChatRoomUtils.wrapPostComment(userId, comment)
                    }
                } while (!stateFlow.compareAndSet(
                        state,
                        state.copy(
                            commentList = state.commentList + list,
                            commentLoadComplete = (success.data as NetworkPostCommentList).totalPages <= viewModel.page
                        )
                    )
                )
                return Unit
            }
            else -> {
                // Any other result code leaves the state and events untouched.
                if ((((value as HttpResult.Success<*>).data) as SimpleResult).result == 0) {
                    // The event is emitted in parallel with the state update below (the list
                    // screen raises the same PostRefreshEvent after this request).
                    viewModel.sendEvent(PostRefreshEvent)
                    val stateFlow = viewModel.stateFlow
                    // Retry until the new state is set without a concurrent change in between
                    do {
                        val state = stateFlow.value
                        val items = state.items
                        val list = items.map { item ->
                            var entry = item
                            if (entry is PostEmptyViewModel) {
                                val followNum = entry.followNum
                                // The entry keeps its followNum but is rebuilt with false as its
                                // second argument. All other item types pass through unchanged.
                                entry = PostEmptyViewModel(followNum, false)
                            }
                            entry
                        }
                    } while (!stateFlow.compareAndSet(
                            state,
                            state.copy(items = list)
                        )
                    )
                }
                return Unit
            }
        }
    }
}
