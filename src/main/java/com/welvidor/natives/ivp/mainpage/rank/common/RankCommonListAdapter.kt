/*
 * Binds each ranking entry from fourth place onward into an item_rank_list row, delegating the
 * image, description and level icon to shared rank helpers that take the rank type.
 */
package com.welvidor.natives.ivp.mainpage.rank.common

import android.annotation.SuppressLint
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.mainpage.rank.bindGiftText
import com.welvidor.natives.ivp.mainpage.rank.loadGiftImage
import com.welvidor.natives.ivp.mainpage.rank.setLevelIcon
import com.welvidor.natives.ivp.mainpage.rank.setLiveAnimation
import com.welvidor.natives.ivp.specialeffect.WelnoVoView

internal class RankCommonListAdapter(
    private val rankType: Int,
    rankList: List<RankTabBean>,
) : BaseRecyclerAdapter<RankTabBean>(rankList) {

    override fun getItemLayoutId(position: Int) = R.layout.item_rank_list

    /**
     * The shown rank comes from holder.adapterPosition, not from the item. The row at adapter
     * position 0 reads 4 and position 5 reads 9, which matches the real rank only while the list
     * starts at the fourth entry.
     */
    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: RankTabBean) {
        val rankNumberTextView = holder.getTextView(R.id.rank_number)
        val iconImageView = holder.getImageView(R.id.icon)
        val welnoVoView = holder.getView(R.id.animated_avatar) as WelnoVoView
        val nicknameTextView = holder.getTextView(R.id.nickname)
        val descTextView = holder.getTextView(R.id.desc)
        val liveTextView = holder.getTextView(R.id.live_text)
        val liveAnimImageView = holder.getImageView(R.id.live_anim)
        val richLevelImageView = holder.getImageView(R.id.rich_level)

        // 设置排名序号，列表从第四名开始
        rankNumberTextView.text = (holder.adapterPosition + 4).toString()

        iconImageView.loadGiftImage(rankType, item)
        // Rank type 5 always passes frame id 0 instead of the item's avatarFrameId.
        welnoVoView.applyPlaceholder(if (rankType == 5) 0 else item.avatarFrameId)
        nicknameTextView.text = item.nickname
        descTextView.bindGiftText(rankType, item)

        // The live indicator is on only for rank type 2 items whose isLive equals 1.
        setLiveAnimation(liveTextView, liveAnimImageView, rankType == 2 && item.isLive == 1)

        richLevelImageView.setLevelIcon(rankType, item)
    }
}
