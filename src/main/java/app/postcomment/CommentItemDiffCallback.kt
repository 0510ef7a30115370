/*
 * Lets DiffUtil treat two PostComments as the same row when their comment ids match, and as
 * unchanged only when PostComment's equals reports the whole objects equal.
 */
package app.postcomment

import androidx.recyclerview.widget.DiffUtil

public class CommentItemDiffCallback : DiffUtil.ItemCallback<PostComment>() {
    override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
        return oldItem.comment.id == newItem.comment.id
    }

    override fun areContentsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
        return oldItem == newItem
    }

}
