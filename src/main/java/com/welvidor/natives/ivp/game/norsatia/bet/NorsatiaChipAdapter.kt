/*
 * Shows each chip as one image whose background is the chip's drawable and whose selected state
 * copies the model's selected flag.
 */
package com.welvidor.natives.ivp.game.norsatia.bet

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChipUIModel
import com.welvidor.natives.ivp.sdk.R

class NorsatiaChipAdapter(list: List<NorsatiaChipUIModel> = mutableListOf()) :
    BaseRecyclerAdapter<NorsatiaChipUIModel>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.common_imageview
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: NorsatiaChipUIModel,
    ) {
        holder.getImageView(R.id.imageview).apply {
            // selected is a var on the model, so a changed flag only reaches the view once the
            // item is bound again.
            isSelected = item.selected
            setBackgroundResource(item.chip.backgroundResId)
        }
    }
}
