/*
 * Displays each DecorationType as an icon plus its display name in item_mine_special_entry rows.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.decoration.DecorationType

class MineSpecialEntryAdapter(
    data: List<DecorationType> = arrayListOf(),
) : BaseRecyclerAdapter<DecorationType>(data) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_mine_special_entry

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: DecorationType) {
        val icon = holder.getImageView(R.id.entry_icon)
        val name = holder.getTextView(R.id.entry_name)

        // The icon is set as the view's background rather than its image, so it is stretched to
        // the view's bounds.
        icon.setBackgroundResource(item.iconRes)
        name.text = item.displayName
    }
}
