/*
 * Runs one of seven post actions on the official reward screen, selected by kind when invoked with
 * no arguments: share, toggle pin, report, toggle hidden, block the author, open comment
 * management, or delete. Each branch goes through the activity or its viewModel and returns Unit.
 * Only deletion branches further: it checks the viewModel's uiState and either deletes at once or
 * shows a confirmation dialog, with confirm and dismiss handlers attached before show is called.
 */
package app.post.ui

import android.content.Intent

import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.post.components.OfficialRewardPostScreenActivity
import com.welvidor.natives.ivp.post.report.ReportPostActivity

import java.io.Serializable

import postdelete.DeleteConfirmLambda
import app.post.PostDeleteConfirmDialog

/**
 * kind 0 to 5 map to fixed actions and delete is the fallback, so any unlisted kind, including a
 * negative one, deletes or asks to delete.
 */
class OfficialRewardPostAction(val activity: OfficialRewardPostScreenActivity, val post: Post, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        val result = Unit
        val post = this.post
        val activity = this.activity
        when (kind) {
            0 -> {
                activity.sharePost(post)
                return result
            }
            1 -> {
                activity.viewModel.updatePinned(post.id, !post.pin)
                return result
            }
            2 -> {
                val postId = post.id
                val intent = Intent(activity, ReportPostActivity::class.java)
                intent.putExtra("post_id", postId)
                // Passing null with the Serializable? cast selects the Serializable overload of
                // putExtra.
                intent.putExtra("comment_id", null as Serializable?)
                activity.startActivity(intent)
                return result
            }
            3 -> {
                // Sends the opposite of the captured post's isHidden, for example false for a post
                // that is already hidden.
                activity.viewModel.updateHidden(post.id, !post.isHidden)
                return result
            }
            4 -> {
                activity.viewModel.blockUser(post.id, post.userId)
                return result
            }
            5 -> {
                val postId = post.id
                val intent = Intent(activity, CommentManagementActivity::class.java)
                intent.putExtra("post_id", postId)
                activity.startActivity(intent)
                return result
            }
            else -> {
                val postId = post.id
                // Delete right away when the confirmation is turned off, otherwise ask first
                if (activity.viewModel.uiState.value.skipDeleteConfirm) {
                    activity.viewModel.deletePost(postId)
                } else {
                    val dialog = PostDeleteConfirmDialog()
                    dialog.onConfirmed = DeleteConfirmLambda(activity, postId, 9)
                    dialog.onDismissed = OfficialRewardPostCallback(activity, 0)
                    dialog.show(activity.supportFragmentManager, null)
                }
                return result
            }
        }
    }
}
