/*
 * Binds each FollowInfo into the follow-list item layout, filling the avatar, level icon, optional
 * VIP icon, nickname, badge and follow button. The adapter keeps no follow state and never changes
 * isFollowed. A button tap only passes the row position to onFollow, so the caller must update the
 * item and rebind it before the label and tint change.
 */
package com.welvidor.natives.ivp.follow

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.setLevelBadge
import com.welvidor.ivp.core.util.setNicknameText
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.specialeffect.WelnoVoView
import com.welvidor.natives.ivp.resource.R as ResR

class FollowListAdapter(
    list: MutableList<FollowInfo> = mutableListOf(),
    private val onFollow: (Int) -> Unit
) : BaseRecyclerAdapter<FollowInfo>(list) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.ivp_common_follow_list_item
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: FollowInfo) {
        val ivIcon = holder.getView(R.id.iv_icon) as WelnoVoView
        val userLevel = holder.getTextView(R.id.user_id)
        val ivLevel = holder.getImageView(R.id.iv_level)
        val ivVip = holder.getImageView(R.id.iv_vip)
        val name = holder.getTextView(R.id.tv_focus_name)
        val tvAttention = holder.getButton(R.id.tv_attention)

        ivIcon.loadAvatar(item.avatarId, item.imageUrl)
        // Non-zero isAuthentication picks the icon from level, while 0 picks it from richLevel;
        // for example, isAuthentication=1 with level=5 shows getLevelIcon(5).
        ivLevel.setImageResource(if (item.isAuthentication == 0) UserLevelUtils.getRichLevelIcon(item.richLevel) else UserLevelUtils.getLevelIcon(item.level))
        // Both branches set visibility because recycled rows keep the state of the row bound
        // before. A vip of 0 or below hides the icon with GONE, so it takes no space.
        if (item.vip > 0) {
            ivVip.setImageResource(UserLevelUtils.getVipIcon(item.vip))
            ivVip.visibility = View.VISIBLE
        } else {
            ivVip.visibility = View.GONE
        }
        name.setNicknameText(item.nickName)

        userLevel.setLevelBadge(item.uid, item.goodnum, 12)
        // Accounts 100 and 101 never show the follow button
        if (item.uid == 101 || item.uid == 100) {
            tvAttention.visibility = View.GONE
        } else {
            tvAttention.visibility = View.VISIBLE
        }
        // Only exactly 1 counts as followed; 0 or any other value shows the follow label with the
        // other tint.
        val isFollowed = item.isFollowed == 1
        tvAttention.text = tvAttention.context.getString(if (isFollowed) ResR.string.unfollow else ResR.string.follow)
        tvAttention.backgroundTintList =
            ColorStateList.valueOf(if (isFollowed) Color.parseColor("#ACBCE0") else Color.parseColor("#F73DA2"))

        // The position is captured when the row is bound, and the callback runs through
        // runIfNotFastClick.
        tvAttention.setOnClickListener { it.runIfNotFastClick { onFollow(position) } }
    }
}
