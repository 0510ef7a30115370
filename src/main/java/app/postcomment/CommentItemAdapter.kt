/*
 * Shows each PostComment as a compact row: a nickname prefix plus emotion-rendered content.
 * ListAdapter diffs each submitted list with CommentItemDiffCallback, onCreateViewHolder inflates
 * the simplified layout into a CommentViewHolder, and onBindViewHolder fills its two views from
 * currentList. Tapping any row calls the clickState callback passed in.
 */
package app.postcomment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.emotion.R
import app.emotion.EmotionUtils.buildEmotionText
import util.Logger

public class CommentItemAdapter(
    private val clickState: () -> Unit
) :
    ListAdapter<PostComment, RecyclerView.ViewHolder>(CommentItemDiffCallback()) {

    /**
     * Fixed to true, so every row's content is capped at one line.
     */
    private val singleLine = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_post_comment_simplified, parent, false)
        return CommentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CommentViewHolder.
        val holder = holder as CommentViewHolder

        val comment = currentList[position]

        with(holder) {
            with(comment.comment) {
                Logger.d(this.toString())
                // A row is a reply only when replyUserId is nonzero and replyNickName is
                // non-empty; if either is missing, only the nickname is shown before the colon.
                val isReply = replyUserId != 0 && replyNickName.isNotEmpty()

                holder.nickname.text = if (isReply) {
                    "${nickname}回复${replyNickName}："
                } else {
                    "${nickname}："
                }
                holder.nickname.setTextColor(Color.parseColor("#6D7278"))

                // Set on every bind because holders are recycled between rows.
                holder.content.maxLines = if (singleLine) 1 else Int.MAX_VALUE
                holder.content.text = buildEmotionText(
                    holder.content.resources,
                    content
                )

                // The callback receives no comment or position, so every row triggers the same
                // action.
                itemView.setOnClickListener { clickState() }
            }
        }
    }

    /** The views of R.layout.item_post_comment_simplified. */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nickname: TextView = itemView.findViewById(R.id.nickname)
        val content: TextView = itemView.findViewById(R.id.comment)
    }
}
