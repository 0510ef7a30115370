/*
 * Fragment-side callback whose kind selects the action. Kind 0 opens a reply to the given comment,
 * but only when the host activity is a PostDetailActivity. Any other kind submits the given
 * PostComment list to the fragment's adapter.
 */
package app.postcomment

import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.toReplyModel
import com.welvidor.natives.ivp.post.detail.PostDetailActivity

class PostCommentClickCallback(
    val fragment: PostCommentFragment,
    val kind: Int
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val comment = value as NetworkPostComment
                val activity = fragment.activity as? PostDetailActivity
                if (activity != null) {
                    activity.showReplyTo(comment.toReplyModel())
                }
            }
            else -> {
                val comments = value as ArrayList<PostComment>
                // A new list is submitted because ListAdapter ignores a submit of the instance it
                // already holds.
                fragment.commentAdapter.submitList(ArrayList(comments))
            }
        }
    }
}
