/*
 * Binds guardian rows in one of two layouts, chosen once by isGuardianMode. Each row gets an
 * avatar, frame, guardian tier tag, nickname, VIP and rich level. The summon, follow and chat
 * views are reached through safe calls. Their clicks forward to the two listener fields or open a
 * conversation, and follow and chat clicks pass through runIfNotFastClick.
 */
package com.welvidor.natives.ivp.chatroom.adapter

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.user.UserDao

class LiveGuardianAdapter(
    list: MutableList<GuardianBean>,
    private val isGuardianMode: Boolean,
) : BaseRecyclerAdapter<GuardianBean>(list) {

    /**
     * Called with the bound position and item when the follow icon is tapped. If it is left null,
     * taps do nothing.
     */
    var onFollowListener: ((Int, GuardianBean) -> Unit)? = null
    /**
     * Called with no arguments when the summon icon is tapped. If it is null, taps do nothing.
     */
    var onSummonListener: (() -> Unit)? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return if (isGuardianMode) R.layout.item_live_guardian else R.layout.item_live_guardian_host
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: GuardianBean) {
        val avatarIv = holder.getImageView(R.id.iv_item_live_guardian_avatar)
        val avatarFrameIv = holder.getView(R.id.animated_avatar) as WelnoVoView
        val guardianTagIv = holder.getImageView(R.id.iv_item_live_guardian_tag)
        val nickTv = holder.getTextView(R.id.tv_item_live_guardian_nick)
        val vipIv = holder.getImageView(R.id.iv_item_live_guardian_vip)
        val richIv = holder.getImageView(R.id.iv_item_live_guardian_rich)
        val summonIv = holder.getImageView(R.id.iv_item_live_guardian_summon)
        val followIv = holder.getImageView(R.id.follow_icon)
        val chatIv = holder.getImageView(R.id.chat_entry)

        // An isLive of 0 draws the avatar as a grayscale circle. Any other value loads it
        // normally.
        if (item.isLive == 0) {
            BitmapHelper.displayGrayscaleCircle(mContext, avatarIv, item.avatar)
        } else {
            BitmapHelper.loadAvatar(mContext, avatarIv, item.avatar)
        }

        // Only positions below 10 pass their avatarFrameId. Later rows pass 0.
        avatarFrameIv.applyPlaceholder(
            id = if (position < 10) item.avatarFrameId else 0,
        )

        // 守护标志。
        val icon = when (item.type) {
            // Types 1 to 3 map to the copper, silver and gold tags. Any other type sets resource
            // 0, which clears a tag left over from a recycled row.
            1 -> R.drawable.live_guardian_ic_copper
            2 -> R.drawable.live_guardian_ic_silver
            3 -> R.drawable.live_guardian_ic_gold
            else -> 0
        }
        guardianTagIv.setImageResource(icon)

        nickTv.setNicknameText(item.nickname)
        if (item.vip > 0) {
            vipIv.visibility = View.VISIBLE
            vipIv.setImageResource(UserLevelUtils.getVipRes(item.vip))
        } else {
            vipIv.visibility = View.GONE
        }
        // 默认是富贵等级。
        richIv.setImageResource(UserLevelUtils.getRichLevelRes(item.level))

        // Summon appears only when the item's uid matches the value from UserDao.getUidOrNegative
        // and the item is type 3.
        val isHost = item.uid == UserDao.getUidOrNegative()
        val isSummonVisible = isHost && item.type == 3
        summonIv?.visibility = if (isSummonVisible) View.VISIBLE else View.GONE
        summonIv?.setOnClickListener {
            onSummonListener?.invoke()
        }

        followIv?.run {
            // Follow shows only when follow converts to 0. A null follow compares as null and
            // hides it.
            visibility = if (item.follow?.toInt() == 0) View.VISIBLE else View.GONE
            setOnClickListener {
                runIfNotFastClick {
                    // The listener receives the position captured when this row was last bound.
                    onFollowListener?.invoke(position, item)
                }
            }
        }
        chatIv?.run {
            setOnClickListener {
                runIfNotFastClick {
                    // The guardian item is converted to an IM user before the conversation opens.
                    NavUtil.openConversation(IMUserConverter.toIMUser(item))
                }
            }
        }
    }
}
