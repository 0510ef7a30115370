package app.postcomment

import android.view.View
import com.welvidor.ivp.core.api.model.NetworkPostComment

/**
 * A comment row's reply clicks: kind 0 is the reply button, kind 1 the whole row (the post owner's
 * detail list). Both hand the comment to [actions], which opens the reply to it.
 */
class CommentClickListener(
    val actions: PostCommentClickCallback,
    val comment: NetworkPostComment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        actions(comment)
    }
}
