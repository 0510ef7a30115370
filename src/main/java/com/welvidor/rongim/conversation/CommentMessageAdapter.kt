/*
 * Binds message models into comment-notification rows. Each Comment item shows an avatar, name,
 * level badges, the comment text with emoji spans, the post time and a brief of the commented
 * post. Any other model type hides its row. ListAdapter compares submitted lists using
 * MessageDiffCallback. The two click handlers open the post detail: the brief opens it plainly,
 * and the reply button opens it with a ReplyComment for that comment.
 */
package com.welvidor.rongim.conversation

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.formatPostTime
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.rongim.R

class CommentMessageAdapter : ListAdapter<MessageUiModel, RecyclerViewHolder>(MessageDiffCallback()) {
    /**
     * Computed once from 50dp, so every Glide load asks for the same pixel size before the circle
     * crop.
     */
    private val avatarSize = 50.intDpToPx()

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val model = getItem(position)
        Timber.d("model $model")
        model ?: return
        val avatar = holder.getImageView(R.id.avatar)
        val nickname = holder.getTextView(R.id.nickname)
        val richLevel = holder.getImageView(R.id.rich_level)
        val vipLevel = holder.getImageView(R.id.vip_level)
        val comment = holder.getTextView(R.id.comment)
        val commentTime = holder.getTextView(R.id.comment_time)
        val postBrief = holder.getTextView(R.id.post_brief)
        val reply = holder.getTextView(R.id.reply)
        if (model is MessageUiModel.Comment) {
            // Rows are recycled, so visibility is set back to VISIBLE here; an earlier non-Comment
            // item bound to this holder may have left it GONE.
            holder.itemView.visibility = View.VISIBLE
            Glide.with(avatar.context)
                .load(model.avatar)
                .apply(RequestOptions().override(avatarSize).circleCrop())
                .into(avatar)
            nickname.text = model.nickName
            nickname.setTextColor(Color.parseColor("#6D7278"))
            commentTime.text = formatPostTime(postTime = model.sentTime)
            // The badge depends on auth. When auth is 1, the badge comes from level through
            // getAuthLevelRes. Any other value shows the rich badge from richLevel.
            richLevel.setImageResource(
                if (model.auth == 1) {
                    UserLevelUtils.getAuthLevelRes(model.level)
                } else {
                    UserLevelUtils.getRichLevelRes(model.richLevel)
                },
            )
            vipLevel.setImageResource(UserLevelUtils.getVipLevelRes(model.vip))
            // A null commentContent becomes an empty string before emoji spans are built.
            comment.text = ChatEmotion.buildSpannable(comment.resources, model.commentContent ?: "")
            // Type 0 uses the post text, HTML-escaped so its markup stays literal when the filled
            // resource is parsed below; null content yields null. Types 1 and 2 use fixed
            // bracketed labels, and any other type yields an empty brief.
            val brief = when (model.type) {
                0 -> model.content?.let { TextUtils.htmlEncode(it) }
                1 -> "【图片】"
                2 -> "【视频】"
                else -> ""
            }
            // The brief is placed into a string resource and the result is parsed as HTML, so
            // styling written in that resource takes effect.
            postBrief.text = HtmlCompat.fromHtml(
                postBrief.context.getString(R.string.message_post_brief, brief),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
            )
            // Listeners are set again on every bind, so a recycled row never keeps the previous
            // item's model.
            postBrief.setOnClickListener { onPostClick(model, it) }
            reply.setOnClickListener { onReplyClick(model, it) }
        } else {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return RecyclerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment_message, parent, false),
        )
    }

    /**
     * This is attached only in the Comment branch, so the cast holds. The false flag is what
     * separates this from the reply path.
     */
    private fun onPostClick(model: MessageUiModel, view: View) {
        view.runIfNotFastClick {
            NavUtil.openPostDetail((model as MessageUiModel.Comment).newsId, false)
        }
    }

    /**
     * Opens the same post with the flag set to true and a ReplyComment built from commentId,
     * userId and nickName.
     */
    private fun onReplyClick(model: MessageUiModel, view: View) {
        view.runIfNotFastClick {
            model as MessageUiModel.Comment
            NavUtil.openPostDetail(
                model.newsId,
                true,
                ReplyComment(model.commentId, model.userId, model.nickName),
            )
        }
    }
}
