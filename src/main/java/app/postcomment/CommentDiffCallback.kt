/*
 * Diff rules for PostComment lists. Rows match when their network comment ids are equal. A matched
 * row counts as unchanged only when the whole PostComment, publisherId included, is equal.
 */
package app.postcomment

import androidx.recyclerview.widget.DiffUtil
import app.ui2.LogHolder

class CommentDiffCallback : DiffUtil.ItemCallback<PostComment>() {

    open override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
        val isSameId = oldItem.comment.id == newItem.comment.id
        val isReplyItem = isSameId
        LogHolder.logger.logInfo()
        return isReplyItem
    }

    open override fun areContentsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
        return oldItem == newItem
    }
}
