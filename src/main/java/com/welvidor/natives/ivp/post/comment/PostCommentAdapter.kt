/*
 * Shows post comments in a RecyclerView through ListAdapter, which diffs submitted PostComment
 * lists first by comment id and then by full equality. Each row is made by
 * CommentViewHolder.create and filled by bind, which receives the list type, the collapsed flag,
 * the click callbacks and the uid read when the adapter was built. For each row, bind decides
 * whether the reply button shows and what a tap on the whole row does. The more button opens a
 * bottom sheet whose first entry starts ReportPostActivity. Because rows are recycled, bind sets
 * every view state and listener it touches on each call.
 */
package com.welvidor.natives.ivp.post.comment

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.formatPostTime
import com.welvidor.ivp.core.widget.SimpleBottomSheet
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.post.report.ReportPostActivity
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.user.addHttpsScheme

class PostCommentAdapter(
    private val listType: PostLazyListState,
    private val collapsed: Boolean,
    private val onCommentClick: ((NetworkPostComment) -> Unit)? = null,
    private val onItemClick: (() -> Unit)? = null,
    diffCallback: CommentDiffCallback = CommentDiffCallback(),
) : ListAdapter<PostComment, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Read once at construction, so every bind uses this uid even if the stored user changes
     * later.
     */
    private val currentUser = UserDao.getUser()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CommentViewHolder rows.
        val viewHolder = holder as CommentViewHolder
        val comment = getItem(position)

        // isLast is true only for the final position (for example position 4 of 5 items) and hides
        // that row's divider.
        viewHolder.bind(
            model = comment,
            currentUid = currentUser.uid,
            listType = listType,
            collapsed = collapsed,
            onCommentClick = onCommentClick,
            onItemClick = onItemClick,
            isLast = position == itemCount - 1,
        )
    }

    class CommentDiffCallback : DiffUtil.ItemCallback<PostComment>() {

        override fun areItemsTheSame(
            oldItem: PostComment,
            newItem: PostComment,
        ): Boolean {
            // Items match by comment id alone, so a changed comment with the same id is kept as
            // the same row and then checked by areContentsTheSame.
            val same = oldItem.getNetworkComment().id == newItem.getNetworkComment().id
            Timber.k("same: $same")
            return same
        }

        override fun areContentsTheSame(
            oldItem: PostComment,
            newItem: PostComment,
        ): Boolean {
            // PostComment is a data class, so this compares publisherId and the wrapped comment
            // with equals; any difference rebinds the row.
            return oldItem == newItem
        }
    }

    class CommentViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder from item_post_comment and reused on every bind.
         */
        private val avatarView = itemView.findViewById<WelnoVoView>(R.id.avatar)
        private val nicknameView = itemView.findViewById<TextView>(R.id.nickname)
        private val richLevelView = itemView.findViewById<ImageView>(R.id.rich_level)
        private val vipLevelView = itemView.findViewById<ImageView>(R.id.vip_level)
        private val contentView = itemView.findViewById<TextView>(R.id.comment)
        private val timeView = itemView.findViewById<TextView>(R.id.comment_time)
        private val replyView = itemView.findViewById<TextView>(R.id.reply)
        private val moreView = itemView.findViewById<ImageView>(R.id.more)
        private val dividerView = itemView.findViewById<View>(R.id.divider)

        companion object {
            fun create(parent: ViewGroup): CommentViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_post_comment, parent, false)
                return CommentViewHolder(view)
            }
        }

        fun bind(
            model: PostComment,
            currentUid: Int,
            listType: PostLazyListState,
            collapsed: Boolean,
            onCommentClick: ((NetworkPostComment) -> Unit)?,
            onItemClick: (() -> Unit)?,
            isLast: Boolean = false,
        ) {
            val networkComment = model.getNetworkComment()
            Timber.k("comment: $networkComment")

            // Avatar
            avatarView.loadAvatar(networkComment.avatarFrameId, networkComment.avatar.addHttpsScheme())

            // Nickname and badges
            nicknameView.text = networkComment.nickname
            nicknameView.setTextColor(Color.parseColor("#6D7278"))
            // Comments with isEmcee == 1 take their badge from level; all others use richLevel,
            // shown in the same image view.
            val levelRes = if (networkComment.isEmcee == 1) {
                UserLevelUtils.getEmceeLevelRes(networkComment.level)
            } else {
                UserLevelUtils.getRichLevelRes(networkComment.richLevel)
            }
            richLevelView.setImageResource(levelRes)
            vipLevelView.setImageResource(UserLevelUtils.getVipLevelRes(networkComment.vip))

            // Content and reply
            contentView.maxLines = if (collapsed) 1 else Int.MAX_VALUE
            // maxLines is set on every bind so a recycled row does not keep the other mode. The
            // reply prefix naming replyNickName is added only when replyUserId is nonzero and the
            // nickname is non-empty; otherwise the content stands alone.
            val prefix = if (networkComment.replyUserId != 0 && networkComment.replyNickName.isNotEmpty()) {
                "回复" + networkComment.replyNickName + "："
            } else {
                ""
            }
            contentView.text = ChatEmotion.buildSpannable(contentView.resources, prefix + networkComment.content)
            timeView.text = formatPostTime(postTime = networkComment.showAddTime)

            // Reply button visibility
            val canReplyAsPublisher = model.getPublisherIdValue() == currentUid &&
                networkComment.userId != currentUid.toString()
            val isReplyToMe = networkComment.replyUserId == currentUid
            // Example: publisherId 7, currentUid 7 and comment userId "9" make canReplyAsPublisher
            // true, so the button shows in DETAIL. With userId "7", it shows only if replyUserId
            // is 7. Outside DETAIL it never shows.
            val showReplyButton = listType == PostLazyListState.DETAIL &&
                (canReplyAsPublisher || isReplyToMe)
            replyView.visibility = if (showReplyButton) View.VISIBLE else View.GONE

            // Click listeners
            replyView.setOnClickListener { onCommentClick?.invoke(networkComment) }
            // In DETAIL a row tap replies only when the publisher views someone else's comment.
            // Otherwise the listener is cleared, so a recycled row does not keep an older one.
            // Other list types send row taps to onItemClick.
            if (listType == PostLazyListState.DETAIL) {
                if (canReplyAsPublisher) {
                    itemView.setOnClickListener { onCommentClick?.invoke(networkComment) }
                } else {
                    itemView.setOnClickListener(null)
                }
            } else {
                itemView.setOnClickListener { onItemClick?.invoke() }
            }

            // The tap passes through runIfNotFastClick before the menu opens.
            moreView.setOnClickListener { view ->
                view.runIfNotFastClick {
                    showMoreMenu(view.context, model)
                }
            }
            dividerView.visibility = if (isLast) View.GONE else View.VISIBLE
        }

        /**
         * Builds a two-item sheet. Only position 0 acts, starting ReportPostActivity with the
         * comment's newsId and id, and tapping either item dismisses the dialog.
         */
        private fun showMoreMenu(context: Context, comment: PostComment) {
            SimpleBottomSheet.BottomListSheetBuilder(context)
                .addItem("举报评论")
                .addItem("取消")
                .setOnItemClickListener { dialog, itemView, position, tag ->
                    if (position == 0) {
                        ReportPostActivity.start(
                            context,
                            comment.getNetworkComment().newsId,
                            comment.getNetworkComment().id,
                        )
                    }
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }
}
