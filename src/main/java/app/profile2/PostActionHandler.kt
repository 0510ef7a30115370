/*
 * Runs one menu action for a single post when invoked as a no-argument function, chosen by the
 * integer action code. Codes 0 to 5 call the profile activity's dialog, its rewardViewModel, or
 * start the report or comment-management screens; every other code leads to deletion.
 */
package app.profile2

import android.content.Intent
import app.post.PostDeleteConfirmDialog
import app.signin.MultiActionHandler
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import com.welvidor.natives.ivp.profile.components.ProfileScreenActivity
import java.io.Serializable

class PostActionHandler(
    private val activity: ProfileScreenActivity,
    private val post: Post,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        val value = post.id
        // Only 0 to 5 are matched, so any other value, such as 6 or -1, falls through to the
        // delete branch.
        when (action) {
            0 -> {
                activity.showRewardDialog(post)
            }

            1 -> {
                // Passes the negated flag, so each call flips the favourite state. Pin works the same
                // way below.
                activity.rewardViewModel.updateHidden(value, !post.favorites)
            }

            2 -> {
                val value2 = post.id
                val intent = Intent(activity, ReportPostActivity::class.java)
                intent.putExtra("post_id", value2)
                // The cast picks the Serializable overload of putExtra, which a bare null could
                // not resolve; the key is still written, holding null.
                intent.putExtra("comment_id", null as Serializable?)
                activity.startActivity(intent)
            }

            3 -> {
                activity.rewardViewModel.updatePin(value, !post.pin)
            }

            4 -> {
                // Unlike codes 1 and 3, the current flag is passed as it stands.
                activity.rewardViewModel.toggleComment(value, post.disableComment)
            }

            5 -> {
                val value3 = post.id
                val intent2 = Intent(activity, CommentManagementActivity::class.java)
                intent2.putExtra("post_id", value3)
                activity.startActivity(intent2)
            }

            else -> {
                // When the confirmation was turned off, the post is deleted without the dialog.
                if (activity.rewardViewModel.uiState.value.deletePostConfirmDisabled) {
                    activity.rewardViewModel.postDeleted(post.id)
                } else {
                    val postDeleteConfirmDialog = PostDeleteConfirmDialog()
                    // Confirming hands over to MultiActionHandler with code 1 for the same
                    // activity and post.
                    postDeleteConfirmDialog.onConfirmed = MultiActionHandler(activity, post, 1)
                    // Turning the hint off in the dialog stops later deletes from asking.
                    postDeleteConfirmDialog.onDismissed = { activity.rewardViewModel.cancelCurrentJob() }
                    // A null tag shows the dialog without a fragment tag.
                    postDeleteConfirmDialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
