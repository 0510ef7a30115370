/*
 * Binds one row per post comment with its avatar, nickname, level badges, emotion-rendered text
 * and a delete icon. The adapter does not delete anything itself: a tap on the icon only reports
 * the row's position to deleteClickListener, and the owner acts on it.
 */
package com.welvidor.natives.ivp.post.comment

import android.graphics.Color
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.HitAreaHelper
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.chatroom.emotion.ChatEmotion
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.rongim.user.addHttpsScheme

class CommentManagementAdapter(
    list: MutableList<NetworkPostComment> = mutableListOf()
) : BaseRecyclerAdapter<NetworkPostComment>(list) {
    override fun getItemLayoutId(position: Int) = R.layout.item_comment_management
    /**
     * Receives the adapter position of the tapped row. While it is null, tapping the delete icon
     * does nothing.
     */
    var deleteClickListener: ((Int) -> Unit)? = null

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetworkPostComment) {
        val avatar = holder.getImageView(R.id.avatar)
        val nickname = holder.getTextView(R.id.nickname)
        val mineLevel = holder.getImageView(R.id.rich_level)
        val vipLevel = holder.getImageView(R.id.vip_level)
        val comment = holder.getTextView(R.id.comment)
        val deleteComment = holder.getImageView(R.id.delete_comment)

        BitmapHelper.loadImage(avatar.context, avatar, item.avatar.addHttpsScheme())
        nickname.text = item.nickname
        nickname.setTextColor(Color.parseColor("#6D7278"))
        // Emcee comments (isEmcee == 1) show the anchor level icon; every other value shows the
        // rich-level icon.
        mineLevel.setImageResource(
            if (item.isEmcee == 1) {
                UserLevelUtils.getLevelIcon(item.level)
            } else {
                UserLevelUtils.getRichLevelIcon(item.richLevel)
            }
        )
        vipLevel.setImageResource(UserLevelUtils.getVipIcon(item.vip))
        // The reply prefix needs both a non-zero replyUserId and a non-empty nickname. For
        // example, replyUserId 5 with nickname "A" gives "回复：A " before the content; if either is
        // missing, the content is shown alone.
        val replyStr = if (item.replyUserId != 0 && item.replyNickName.isNotEmpty()) {
            "回复：${item.replyNickName} "
        } else {
            ""
        }
        comment.text = ChatEmotion.buildSpannable(comment.resources, replyStr + item.content)

        HitAreaHelper.expandHitArea(deleteComment)
        deleteComment.setOnClickListener {
            // layoutPosition is read at tap time rather than using the bound position, so it stays
            // correct after rows shift before rebinding.
            deleteClickListener?.invoke(holder.layoutPosition)
        }
    }
}
