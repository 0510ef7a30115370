/*
 * Lists won gifts, each as an icon chosen by gift id next to a count label.
 */
package com.welvidor.natives.ivp.game.norsatia.bet

import com.welvidor.ivp.core.api.model.NetNorsatiaGift
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R
import java.util.Locale

class NorsatiaPrizeAdapter(
    list: List<NetNorsatiaGift> = mutableListOf(),
) : BaseRecyclerAdapter<NetNorsatiaGift>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_dialog_norsatia_win
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: NetNorsatiaGift,
    ) {
        val iconView = holder.getImageView(R.id.iv_item_dialog_norsatia_win)
        val numView = holder.getTextView(R.id.tv_item_dialog_norsatia_win)

        // UserLevelUtils turns the gift id into a drawable resource for the icon.
        iconView.setImageResource(UserLevelUtils.getGiftIconResId(item.giftId))
        // For nums = 5 the label reads X5. The default locale is passed, so the digits follow the
        // device's number format.
        numView.text = String.format(Locale.getDefault(), "X%d", item.nums)
    }
}
