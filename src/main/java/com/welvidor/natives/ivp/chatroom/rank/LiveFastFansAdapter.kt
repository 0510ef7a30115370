/*
 * Binds a compact fan ranking list where each row shows the fan's avatar, with a default avatar as
 * placeholder, and a rank badge picked from the row's position.
 */
package com.welvidor.natives.ivp.chatroom.rank

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.chatroom.entity.RankListBean
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R

class LiveFastFansAdapter(list: List<RankListBean>) : BaseRecyclerAdapter<RankListBean>(list) {

    /**
     * Every row uses the same layout whatever its position.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_live_fast_fans
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: RankListBean) {
        val ivAvatar = holder.getImageView(R.id.iv_item_live_honor_avatar)
        val ivTag = holder.getImageView(R.id.iv_item_live_honor_tag)
        BitmapHelper.loadImageWithPlaceholder(mContext, ivAvatar, item.avatar, R.drawable.ivp_common_default_avatar_80)
        // Only positions 0 and 1 get their own badges; position 2 and every later row share the
        // third-place badge.
        when (position) {
            0 -> ivTag.setBackgroundResource(R.drawable.live_rank_first_icon)
            1 -> ivTag.setBackgroundResource(R.drawable.live_rank_second_icon)
            else -> ivTag.setBackgroundResource(R.drawable.live_rank_third_icon)
        }
    }
}
