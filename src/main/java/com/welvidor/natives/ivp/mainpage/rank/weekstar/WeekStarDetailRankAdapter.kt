/*
 * Binds the host ranking rows of the week-star dialog. Each row gets a medal icon when it is in
 * the top three, plus an avatar, a nickname with a rich-level icon at its start, and a
 * received-gift count built from an HTML-formatted string resource.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import androidx.core.text.HtmlCompat
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.util.UserLevelUtils

class WeekStarDetailRankAdapter(list: MutableList<WeekStarHost> = mutableListOf()) :
    BaseRecyclerAdapter<WeekStarHost>(list) {
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_week_star_detail

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: WeekStarHost) {
        val rankIcon = holder.getImageView(R.id.rank_icon)
        val avatar = holder.getImageView(R.id.avatar)
        val nickname = holder.getTextView(R.id.nickname)
        val receivedGiftNum = holder.getTextView(R.id.received_gift_num)

        // Only positions 0 to 2 get medals. Setting null for the rest clears any medal a recycled
        // view kept from an earlier position.
        when (position) {
            0 -> rankIcon.setImageResource(R.drawable.week_star_rank_1_icon)
            1 -> rankIcon.setImageResource(R.drawable.week_star_rank_2_icon)
            2 -> rankIcon.setImageResource(R.drawable.week_star_rank_3_icon)
            else -> rankIcon.setImageDrawable(null)
        }

        BitmapHelper.loadImage(avatar.context, avatar, item.avatar)

        nickname.text = item.nickname
        // Only the start (left) slot gets a drawable, and the zeros leave the top, right and
        // bottom slots empty.
        nickname.setCompoundDrawablesWithIntrinsicBounds(
            UserLevelUtils.getLevelIconRes(item.richLevel),
            0,
            0,
            0
        )

        // receivedGiftNum is formatted into the resource string, which is then parsed as HTML so
        // that markup in the resource can style the number.
        receivedGiftNum.text = HtmlCompat.fromHtml(
            receivedGiftNum.context.getString(
                R.string.week_star_detail_receive_gift_num, item.receivedGiftNum
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
}
