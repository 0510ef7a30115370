/*
 * Runs one post menu action on the detail screen activity, chosen by the action code given at
 * construction.
 */
package app.post.ui

import android.content.Intent
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.components.PostDetailScreenActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import java.io.Serializable

class PostMenuAction(
    val activity: PostDetailScreenActivity,
    val post: Post,
    val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> activity.showRewardDialog(post)
            // Actions 1 and 3 send the inverse of the post's current favorites or pin flag; for
            // example, pin true sends false. Action 4 passes disableComment unchanged.
            1 -> activity.viewModel.setLiked(post.id, !post.favorites)
            2 -> {
                val intent = Intent(activity, ReportPostActivity::class.java)
                intent.putExtra("post_id", post.id)
                // The typed null selects the Serializable overload, so the report screen gets no
                // comment id.
                intent.putExtra("comment_id", null as Serializable?)
                activity.startActivity(intent)
            }
            3 -> activity.viewModel.setNewsFlag(post.id, !post.pin)
            4 -> activity.viewModel.setFavorite(post.id, post.disableComment)
            5 -> {
                val intent = Intent(activity, CommentManagementActivity::class.java)
                intent.putExtra("post_id", post.id)
                activity.startActivity(intent)
            }
            else -> {
                // Any code other than 0 to 5, negatives included, opens the delete confirmation.
                activity.confirmDeletePost(post)
            }
        }
    }
}
