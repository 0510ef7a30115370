/*
 * One callback class whose kind picks the job. Kind 0 appends a received comment list to the
 * activity's adapter. Any other kind treats the value as a comment id to delete: it deletes at
 * once when the view model allows it, and otherwise shows a DeleteCommentDialog whose confirm runs
 * CommentDeleteAction kind 0.
 */
package app.postcomment

import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import gift.DispatchLambda

class CommentListCallback(val activity: CommentManagementActivity, val kind: Int) : (Any?) -> Unit {

    override operator fun invoke(m: Any?) {
        when (kind) {
            0 -> {
                val list = m as List<NetworkPostComment>
                activity.commentAdapter.add(list)
            }

            else -> {
                val commentId = m as Int
                if (activity.viewModel.deleteCommentAllowed) {
                    activity.deleteComment(commentId)
                } else {
                    val dialog = DeleteCommentDialog()
                    dialog.onConfirm = CommentDeleteAction(activity, commentId, 0)
                    dialog.onCancel = DispatchLambda(11, activity)
                    dialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
