/*
 * Shows a compact list of post comments, where each row is a nickname line followed by the comment
 * text. ListAdapter receives new lists and uses CommentDiffCallback to decide which rows changed.
 * Two rows count as the same item when their network comment ids match, and their contents are
 * compared with PostComment's equals. Every row is inflated from item_post_comment_simplified and
 * bound by CommentViewHolder. The collapsed flag limits the text to one line, and onItemClick is
 * one shared callback that receives no position or comment.
 */
package com.welvidor.natives.ivp.post.comment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion

class SimplifiedPostCommentAdapter(
    private val collapsed: Boolean,
    private val onItemClick: (() -> Unit)? = null,
    diffCallback: CommentDiffCallback = CommentDiffCallback()
) :
    ListAdapter<PostComment, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // currentList is the latest list submitted to the ListAdapter, so position indexes into it
        // directly.
        val comment = currentList[position]
        (holder as CommentViewHolder).bind(comment, collapsed, onItemClick)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nicknameView: TextView = itemView.findViewById(R.id.nickname)
        val commentView: TextView = itemView.findViewById(R.id.comment)

        fun bind(model: PostComment, collapsed: Boolean, onItemClick: (() -> Unit)?) {
            model.apply {
                val comment = getNetworkComment()
                Timber.k("comment: $comment")
                // The reply form is used only when both checks pass; for example, replyUserId 5
                // with an empty replyNickName still shows the plain "nickname：" form.
                val hasReplyName = comment.replyUserId != 0 && comment.replyNickName.isNotEmpty()
                // In the reply form, the commenter's name and the replied-to name are joined by 回复
                // and end with a full-width colon.
                nicknameView.text = if (hasReplyName) {
                    "${comment.nickname}回复${comment.replyNickName}："
                } else {
                    "${comment.nickname}："
                }
                // The nickname colour is set on every bind, so a recycled view never keeps a
                // different colour.
                nicknameView.setTextColor(Color.parseColor("#6D7278"))
                // Collapsed shows one line; otherwise Int.MAX_VALUE leaves the comment effectively
                // unlimited.
                val maxLines = if (!collapsed) Int.MAX_VALUE else 1
                commentView.maxLines = maxLines
                // The content is passed through ChatEmotion.buildSpannable with the view's
                // resources instead of being set as a raw string.
                val text = ChatEmotion.buildSpannable(commentView.resources, comment.content)
                commentView.text = text
                // The listener is replaced on every bind so recycled holders don't keep an old
                // one, and with a null callback a tap does nothing.
                itemView.setOnClickListener {
                    onItemClick?.invoke()
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): CommentViewHolder {
                // attachToRoot is false because RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_post_comment_simplified, parent, false)
                return CommentViewHolder(view)
            }
        }
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<PostComment>() {

        override fun areItemsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
            return oldItem.getNetworkComment().id == newItem.getNetworkComment().id
        }

        override fun areContentsTheSame(oldItem: PostComment, newItem: PostComment): Boolean {
            return oldItem == newItem
        }
    }
}
