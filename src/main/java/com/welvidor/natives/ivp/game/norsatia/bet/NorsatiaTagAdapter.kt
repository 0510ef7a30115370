/*
 * Shows one row per bet slot, with a role icon chosen by row position and a chip image only when
 * the slot has a chip.
 */
package com.welvidor.natives.ivp.game.norsatia.bet

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa
import com.welvidor.natives.ivp.sdk.R

class NorsatiaTagAdapter(list: List<IxvoZa> = mutableListOf()) :
    BaseRecyclerAdapter<IxvoZa>(list) {
    /**
     * Row positions index this array, so binding works only for positions 0 through 5, and the
     * list order must match this icon order.
     */
    val tagIconResIds = intArrayOf(
        R.drawable.ivp_game_norsatia_tag_sds,
        R.drawable.ivp_game_norsatia_tag_xf,
        R.drawable.ivp_game_norsatia_tag_gj,
        R.drawable.ivp_game_norsatia_tag_yg,
        R.drawable.ivp_game_norsatia_tag_wxb,
        R.drawable.ivp_game_norsatia_tag_se
    )

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_norsatia_tag
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: IxvoZa
    ) {
        holder.getImageView(R.id.iv_item_norsatia_tag_role).apply {
            // The icon is picked by position, not by item.betId, so reordering the list changes
            // which icon each slot gets.
            setImageResource(tagIconResIds[position])
        }

        holder.getImageView(R.id.iv_item_norsatia_tag_amount).apply {
            // With no chip the image is hidden and its resource is left as it was. With a chip it
            // is shown and its icon is set below.
            visibility = if (item.chip != null) View.VISIBLE else View.GONE

            item.chip?.let {
                setImageResource(it.iconResId)
            }
        }
    }
}
