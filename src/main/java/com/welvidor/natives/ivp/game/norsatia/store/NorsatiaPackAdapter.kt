/*
 * Binds each store gift row. The icon is looked up through UserLevelUtils from the gift's sn, the
 * count and name are filled in, and both icon and name reflect the item's selected flag.
 */
package com.welvidor.natives.ivp.game.norsatia.store

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.sdk.R

class NorsatiaPackAdapter(
    list: MutableList<NorsatiaStoreGift> = ArrayList()
) : BaseRecyclerAdapter<NorsatiaStoreGift>(list) {

    override fun getItemLayoutId(position: Int): Int = R.layout.item_norsatia_pack

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NorsatiaStoreGift) {
        val iconResource = UserLevelUtils.getGiftIconRes(item.giftSn.toInt())
        val iconImageView = holder.getImageView(R.id.iv_item_norsatia_pack)
        iconImageView.setImageResource(iconResource)
        holder.getTextView(R.id.tv_item_norsatia_pack_num).text = item.giftNum.toString()
        val nameTextView = holder.getTextView(R.id.tv_item_norsatia_pack_name)
        nameTextView.text = item.giftName

        // This is set on every bind, so recycled rows never keep another gift's highlight.
        iconImageView.isSelected = item.selected
        nameTextView.isSelected = item.selected
    }
}
