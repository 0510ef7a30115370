/*
 * Sends a reply request for the given id through commentRepository. On success it focuses the host
 * when the post is a host post, adds focus for the id, sends the comment under its own id and
 * clears pendingReply. Other results go to handleResult.
 */
package app.post.detail

import app.bindings.ChatUtils
import app.network.error.handleResult
import app.post.Comment
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

suspend fun PostDetailViewModel.replyCommentCoroutine(savedStateHandleInt: Int, comment: Comment) {
    when (val result = commentRepository.replyComment(
            user.uid,
            savedStateHandleInt)) {
        is HttpResult.Success -> {
            // This throws NullPointerException if the ViewModel was created without a "post"
            // entry.
            if (post!!.isHost) {
                IvpCommonUtils.focusHost(savedStateHandleInt, true)
            }

            ChatUtils.addFocus(savedStateHandleInt.toString())

            sendComment(comment.commentId, comment.content)

            pendingReply = null
        }
        else -> {
            result.handleResult()
        }
    }
}
