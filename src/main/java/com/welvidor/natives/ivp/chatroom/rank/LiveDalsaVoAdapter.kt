/*
 * Binds each ranked user entry to a list row, picking one of two row layouts from the `isFans`
 * flag given at construction. For every row, `bindData` fills in the rank index, the avatar, the
 * nickname, the VIP and rich-level icons and the score, and hides the divider on the last row.
 * Taps on the follow and chat icons are filtered through `runIfNotFastClick` and only act for
 * entries with a positive `userId`. Follow taps go to `itemClickListener`; chat taps open a
 * conversation through `NavUtil`.
 */
package com.welvidor.natives.ivp.chatroom.rank

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

class LiveDalsaVoAdapter(
    list: MutableList<NetworkDalsaVoBean>,
    private val isFans: Boolean,
) : BaseRecyclerAdapter<NetworkDalsaVoBean>(list) {

    /**
     * Called only from the follow icon, with the row position captured when the row was bound and
     * its entry.
     */
    var itemClickListener: ((position: Int, item: NetworkDalsaVoBean) -> Unit)? = null

    override fun getItemLayoutId(position: Int): Int {
        return when {
            isFans -> R.layout.item_live_fans_rank
            else -> R.layout.item_live_fans_rank_host
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, dalsaVoBean: NetworkDalsaVoBean) {
        val tvItemIndex = holder.getTextView(R.id.tv_item_live_fans_index)
        val ivItemAvatar = holder.getView(R.id.iv_item_live_fans_avatar) as WelnoVoView
        val tvItemNick = holder.getTextView(R.id.tv_item_live_fans_nick)
        val ivItemVip = holder.getImageView(R.id.iv_item_live_fans_vip)
        val ivItemRich = holder.getImageView(R.id.iv_item_live_fans_rich)
        val tvItemNum = holder.getTextView(R.id.tv_item_live_fans_num)
        val ivItemFollow = holder.getImageView(R.id.follow_icon)
        val ivItemChat = holder.getImageView(R.id.chat_entry)
        val itemLine = holder.getView(R.id.line_item_live_fans_rank)

        if (isFans) {
            // Fans rows show position plus four, so position 0 displays 4 and position 1 displays
            // 5.
            tvItemIndex.text = (position + 4).toString()
        } else {
            // Host rows show a badge for position plus three, so position 0 asks for badge 3.
            tvItemIndex.setBackgroundResource(UserLevelUtils.getRankBadgeRes(position + 3))
        }
        // A frame id is passed only for positions 0 to 6; from position 7 on, 0 is passed instead.
        ivItemAvatar.configure(
            if (position < 7) dalsaVoBean.avatarFrameId else 0,
            dalsaVoBean.avatar,
        )
        tvItemNick.setNicknameText(dalsaVoBean.nickName)
        if (dalsaVoBean.vip > 0) {
            ivItemVip.visibility = View.VISIBLE
            ivItemVip.setImageResource(UserLevelUtils.getVipIconRes(dalsaVoBean.vip))
        } else {
            ivItemVip.visibility = View.GONE
        }

        // Entries whose `userId` is 0 or less get resource 0, which leaves the rich icon empty.
        if (dalsaVoBean.userId > 0) {
            ivItemRich.setImageResource(UserLevelUtils.getRichLevelIconRes(dalsaVoBean.level))
        } else {
            ivItemRich.setImageResource(0)
        }

        tvItemNum.text = dalsaVoBean.score.toString()
        // The divider is hidden only on the last row; `?.` skips this when the lookup yields null.
        itemLine?.isGone = position == mData.size - 1

        ivItemFollow?.let {
            // The follow icon is visible only while `follow` equals 0.
            it.isVisible = dalsaVoBean.follow == 0
            // The listener is set again on every bind, so a recycled holder uses the current entry
            // and position.
            it.setOnClickListener { v ->
                v.runIfNotFastClick {
                    if (dalsaVoBean.userId > 0) {
                        itemClickListener?.invoke(position, dalsaVoBean)
                    }
                }
            }
        }

        // Converts the entry into an IM user before opening the conversation.
        ivItemChat?.setOnClickListener { v ->
            v.runIfNotFastClick {
                if (dalsaVoBean.userId > 0) {
                    NavUtil.openConversation(
                        IMUserConverter.toIMUser(
                            dalsaVoBean,
                        ),
                    )
                }
            }
        }
    }
}
