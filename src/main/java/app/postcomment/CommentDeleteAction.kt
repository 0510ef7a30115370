/*
 * Runs a comment removal as a no-argument function. Kind 0 calls the activity's deleteComment with
 * the id; any other kind only removes the id from the activity's adapter.
 */
package app.postcomment

import com.welvidor.natives.ivp.post.comment.CommentManagementActivity

class CommentDeleteAction(val activity: CommentManagementActivity, val commentId: Int, val kind: Int) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                activity.deleteComment(commentId)
            }

            else -> {
                activity.commentAdapter.remove(commentId)
            }
        }
    }
}
