/*
 * Menu action for a post that can be used as a plain () -> Unit callback. Menu id 0 opens the
 * report flow for the post, and every other id starts CommentManagementActivity with the post id
 * under "post_id".
 */
package app.post

import android.content.Intent
import androidx.fragment.app.Fragment
import app.report2.openReportPost
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity

internal class ReportOrManageCommentsAction(
    private val menuId: Int,
    private val fragment: Fragment,
    private val post: Post,
) : () -> Unit {
    override fun invoke() {
        when (menuId) {
            0 -> {
                openReportPost(fragment.requireContext(), post.id, null)
            }

            else -> {
                // requireContext throws when the fragment is not attached, so this must run while
                // it is.
                val context = fragment.requireContext()
                context.startActivity(
                    Intent(context, CommentManagementActivity::class.java)
                        .putExtra("post_id", post.id),
                )
            }
        }
    }
}
