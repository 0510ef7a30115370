/*
 * Shows comment messages in a RecyclerView list, diffing items with MessageDiffCallback. Each
 * row's views are looked up through the SparseViewHolder cache. Comment items get their avatar,
 * name, level icons, time, emotion-rendered text and a brief of the post; every other
 * MessageUiModel type hides its row. The post brief and the reply button each get a
 * MessageClickListener for the message, using mode 0 and mode 1 respectively.
 */
package app.chat4

import com.welvidor.ivp.core.util.formatPostTime
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.emotion.EmotionUtils
import app.ui2.CommonUtils
import app.ui2.DimensionUtil
import app.ui2.LogHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.R

class CommentMessageAdapter : ListAdapter<MessageUiModel, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * Converted from dp to pixels once per adapter; Glide resizes avatars to this square before
     * cropping them to a circle.
     */
    private val avatarSize = DimensionUtil.dp(50)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderX = holder as SparseViewHolder
        val msg = getItem(position)
        // Logging happens before the null check, so a null item logs as "null".
        LogHolder.log(msg.toString())
        if (msg == null) return

        val avatar = holderX.findViewCached<ImageView>(R.id.avatar)
        val nickName = holderX.findViewCached<TextView>(R.id.nickname)
        val richLevel = holderX.findViewCached<ImageView>(R.id.rich_level)
        val vipLevel = holderX.findViewCached<ImageView>(R.id.vip_level)
        val content = holderX.findViewCached<TextView>(R.id.comment)
        val time = holderX.findViewCached<TextView>(R.id.comment_time)
        val postBrief = holderX.findViewCached<TextView>(R.id.post_brief)
        val replyButton = holderX.findViewCached<TextView>(R.id.reply)
        when (msg) {
            is MessageUiModel.Comment -> {

                // Visibility is reset because a recycled holder may have been hidden earlier by
                // the non-comment branch.
                holderX.itemView.isVisible = true
                Glide.with(avatar.context)
                    .load(msg.avatar)
                    .apply(RequestOptions().override(avatarSize, avatarSize).circleCrop())
                    .into(avatar)

                nickName.text = msg.nickName
                nickName.setTextColor(Color.parseColor("#6D7278"))
                time.text = formatPostTime(postTime = msg.sentTime)

                // auth 1 shows the host level icon from level; otherwise userId and richLevel are
                // passed to AppHelpers.setRichLevelIcon.
                if (msg.auth == 1) {
                    richLevel.setImageResource(IvpCommonUtils.getHostLevelIconRes(msg.level))
                } else {
                    android.support.v4.media.session.AppHelpers.setRichLevelIcon(richLevel, msg.userId, msg.richLevel)
                }
                vipLevel.setImageResource(IvpCommonUtils.getVipIconRes(msg.vip))

                // A null comment is rendered as empty text.
                content.text = EmotionUtils.buildEmotionText(
                    content.resources,
                    msg.commentContent ?: ""
                )

                // Only post text (type 0) is HTML-escaped, so that fromHtmlCompat shows it
                // literally; for example "a<b" becomes "a&lt;b". Types 1 and 2 use fixed bracketed
                // labels, and any other type gives an empty subject.
                val subject = when (msg.type) {
                    0 -> TextUtils.htmlEncode(msg.content)
                    1 -> "【图片】"
                    2 -> "【视频】"
                    else -> ""
                }

                // The subject is placed into the message_post_brief string, and the result is
                // parsed as HTML.
                postBrief.text = app.ui2.CommonUtils.fromHtmlCompat(
                    postBrief.context.getString(
                        R.string.message_post_brief,
                        subject
                    )
                )

                // Each bind creates new listeners, replacing those from the row's previous
                // message.
                postBrief.setOnClickListener(
                    MessageClickListener(msg, 0)
                )

                replyButton.setOnClickListener(
                    MessageClickListener(msg, 1)
                )
            }

            else -> {
                // Non-comment items stay in the list but their rows are hidden.
                holderX.itemView.isVisible = false
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.item_comment_message, parent, false)
        return SparseViewHolder(mView)
    }
}
