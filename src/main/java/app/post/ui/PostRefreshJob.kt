package app.post.ui

import kotlinx.coroutines.flow.update
import app.network.error.ifSuccessElseReport

/** Requests [postId]'s comments from the network, hands a successful result on and flags the screen as no longer loading comments. */
suspend fun RecommendedEmceeViewModel.refreshPost(postId: Int) {
    val uid = stateFlow.value.userId
    val result = followRepository.requestCommentList(uid, postId, pageVersion)
    // PostCommentCallback kind 1 appends the page's comments to the screen state.
    result.ifSuccessElseReport { PostCommentCallback(this, 1)(it) }
    // Reached after either outcome, so a failed request still clears the comment loading flag.
    stateFlow.update { it.copy(commentLoading = false) }
}
