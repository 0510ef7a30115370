/*
 * Shows PostComment items as rows of R.layout.item_post_comment in a RecyclerView, and
 * CommentDiffCallback decides which rows changed when a new list is submitted. Each bind reads the
 * wrapped network comment to fill the avatar, nickname, level icons, content and time. It then
 * compares the signed-in user's uid with the post publisher and with the reply target. That
 * comparison decides whether the reply button shows and which listener the row gets. Rows are
 * recycled, so every listener and visibility is set again on each bind, in both branches.
 */
package app.postcomment

import android.graphics.Color
import android.support.v4.media.session.setRichLevelIcon
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui2.CommonUtils
import app.border.LifecycleHelper
import app.chatroom.DispatchClickListener
import app.emotion.EmotionUtils
import app.solsatix.SettingClickListener
import app.reward.PostLazyListState
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.formatPostTime
import com.welvidor.rongim.user.addHttpsScheme
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import java.util.Objects

class CommentAdapter(
    val listType: PostLazyListState,
    val actions: PostCommentClickCallback
) : ListAdapter<PostComment, RecyclerView.ViewHolder>(CommentDiffCallback()) {
    /**
     * Read once when the adapter is built and used by every later bind.
     */
    val currentUser: User = CommonUtils.getCurrentUser()

    open override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_post_comment, parent, false)
        return CommentViewHolder(view)
    }

    open override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CommentViewHolder, so this cast holds.
        val holder = holder as CommentViewHolder
        val comment = currentList[position]
        var currentUserId = currentUser.uid
        // Only the final row hides its divider. For example, with 3 items, position 2 is last.
        val isLast = position == currentList.size - 1
        val itemView = holder.itemView
        val contentText = holder.contentText
        val richIcon = holder.richIcon
        val networkComment = comment.comment
        Objects.toString(networkComment)
        LogHolder.logger.logInfo()

        // Load avatar
        holder.avatar.loadAvatar(
            networkComment.avatarFrameId,
            addHttpsScheme(networkComment.avatar)
        )

        // Set nickname and color
        val nickname = holder.nickname
        nickname.text = networkComment.nickname
        nickname.setTextColor(Color.parseColor("#6D7278"))

        // Load host level or rich level icon
        if (networkComment.isEmcee == 1) {
            val iconRes = IvpCommonUtils.getHostLevelIconRes(networkComment.level)
            richIcon.setImageResource(iconRes)
        } else {
            val userId = networkComment.userId
            // A userId that does not parse as an Int passes 0 instead. For example, "abc" gives 0.
            setRichLevelIcon(networkComment.richLevel, richIcon, userId.toIntOrNull() ?: 0)
        }

        // Load VIP icon
        holder.vipIcon.setImageResource(
            IvpCommonUtils.getVipIconRes(networkComment.vip)
        )

        // Set content
        contentText.maxLines = Int.MAX_VALUE
        // The prefix is added only when the comment replies to someone (replyUserId nonzero) whose
        // nickname is non-empty. Otherwise the content is shown alone.
        val replyPrefix = if (networkComment.replyUserId != 0 && networkComment.replyNickName.isNotEmpty()) {
            LifecycleHelper.formatReplyPrefix(
                "回复",
                networkComment.replyNickName,
                "："
            )
        } else {
            ""
        }
        val resources = contentText.resources
        // The prefix is joined before emotion parsing, so the prefix text is parsed as well.
        contentText.text = EmotionUtils.buildEmotionText(resources, replyPrefix + networkComment.content)

        // Set timestamp
        holder.timeText.text = formatPostTime(postTime = networkComment.showAddTime)

        // Determine if the current user published the post and the comment is from someone else
        val isPostOwner = comment.publisherId == currentUserId && networkComment.userId != currentUserId.toString()
        // isPostOwner needs both checks: the publisher is the signed-in user, and the comment's
        // author is not. userId is a String, so it is compared with uid converted to text. For
        // example, publisherId 5, uid 5 and userId "7" give true, while userId "5" gives false.
        val isReplyToCurrentUser = networkComment.replyUserId == currentUserId

        // Setup reply button visibility
        val replyButton = holder.replyButton
        val isDetailList = listType == PostLazyListState.DETAIL
        // Reply shows only in the DETAIL list type. There it shows only on other users' comments
        // under the user's own post, or on replies to the user.
        val shouldShowReply = isDetailList && (isPostOwner || isReplyToCurrentUser)
        replyButton.visibility = if (shouldShowReply) View.VISIBLE else View.GONE
        // The listener is attached whether or not the button is visible; a GONE view gets no
        // clicks.
        replyButton.setOnClickListener(CommentClickListener(actions, networkComment, 0))

        // Setup item click listener
        if (isDetailList) {
            if (isPostOwner) {
                itemView.setOnClickListener(CommentClickListener(actions, networkComment, 1))
            } else {
                // Clearing is needed because a recycled row may still carry the listener from an
                // earlier post-owner bind.
                itemView.setOnClickListener(null)
            }
        } else {
            // Outside DETAIL, every row gets the same SettingClickListener whatever the comment.
            itemView.setOnClickListener(SettingClickListener(10))
        }

        // Setup action button
        holder.actionButton.setOnClickListener(DispatchClickListener(22, holder, comment))

        // Hide divider for last item
        holder.divider.visibility = if (isLast) View.GONE else View.VISIBLE
    }

    /** The views of R.layout.item_post_comment. */
    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder, and the holder reuses it across binds.
         */
        val avatar: WelnoVoView = itemView.findViewById(R.id.avatar)
        val nickname: TextView = itemView.findViewById(R.id.nickname)
        val richIcon: ImageView = itemView.findViewById(R.id.rich_level)
        val vipIcon: ImageView = itemView.findViewById(R.id.vip_level)
        val contentText: TextView = itemView.findViewById(R.id.comment)
        val timeText: TextView = itemView.findViewById(R.id.comment_time)
        val replyButton: TextView = itemView.findViewById(R.id.reply)
        val actionButton: ImageView = itemView.findViewById(R.id.more)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
