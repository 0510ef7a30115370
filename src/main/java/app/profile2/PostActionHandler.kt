package app.profile2

import android.content.Intent
import app.post.PostDeleteConfirmDialog
import app.post.ui.PostScreenState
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
        // Codes 0 to 5 pick a specific action, and any other value deletes the post.
        when (action) {
            0 -> {
                activity.showRewardDialog(post)
            }

            1 -> {
                // Passes the negated flag, so each call flips the hidden state. Pin works the same
                // way below.
                activity.rewardViewModel.updateHidden(value, !post.hidden)
            }

            2 -> {
                val value2 = post.id
                val intent = Intent(activity, ReportPostActivity::class.java)
                intent.putExtra("post_id", value2)
                // The cast selects the Serializable overload, because a bare null would be
                // ambiguous. The null comment id means the post itself is reported.
                intent.putExtra("comment_id", null as Serializable?)
                activity.startActivity(intent)
            }

            3 -> {
                activity.rewardViewModel.updatePin(value, !post.pin)
            }

            4 -> {
                // Unlike hidden and pin, the current flag is passed without negation.
                activity.rewardViewModel.toggleComment(value, post.disableComment)
            }

            5 -> {
                val value3 = post.id
                val intent2 = Intent(activity, CommentManagementActivity::class.java)
                intent2.putExtra("post_id", value3)
                activity.startActivity(intent2)
            }

            else -> {
                // The cast throws if the state is not a PostScreenState. When skipDeleteConfirm is
                // set, the post is deleted without the dialog.
                if ((activity.rewardViewModel.screenState.flow.value as PostScreenState).skipDeleteConfirm) {
                    activity.rewardViewModel.deletePost(post)
                } else {
                    val postDeleteConfirmDialog = PostDeleteConfirmDialog()
                    postDeleteConfirmDialog.onConfirmed = MultiActionHandler(activity, post, 1)
                    postDeleteConfirmDialog.onDismissed = MessageFragmentcon2(activity, 0)
                    postDeleteConfirmDialog.show(activity.supportFragmentManager, null)
                }
            }
        }
    }
}
