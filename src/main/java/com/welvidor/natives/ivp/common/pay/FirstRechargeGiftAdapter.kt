/*
 * Shows first-recharge gift items in a RecyclerView, with every row using one layout that holds an
 * icon, an amount label and a name.
 */
package com.welvidor.natives.ivp.common.pay

import android.view.ViewGroup
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.gift.bindGiftIcon
import com.welvidor.natives.ivp.sdk.R

class FirstRechargeGiftAdapter(
    list: List<GiftItemInfo> = ArrayList(),
    private val fullWidth: Boolean = false,
) : BaseRecyclerAdapter<GiftItemInfo>(list) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_first_recharge_header

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: GiftItemInfo) {
        // Rows are stretched only when fullWidth is set; otherwise the width from the item layout
        // is kept.
        if (fullWidth) {
            holder.itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        Timber.k("item: $item")
        val iconImageView = holder.getImageView(R.id.prize_image)
        val prizeNumTextView = holder.getTextView(R.id.prize_num)
        val prizeNameTextView = holder.getTextView(R.id.prize_name)

        iconImageView.bindGiftIcon(item.icon, item.resId)
        // The label depends on type. Type 1 reads as a percentage, so num 10 gives +10%. Type 7 is
        // divided by 10000 and suffixed with W, so 50000 gives +5W. Any other type shows a count,
        // such as x3.
        prizeNumTextView.text = when (item.type) {
            1 -> "+${item.num}%"
            7 -> "+${(item.num) / 10000}W"
            else -> "x${item.num}"
        }
        prizeNameTextView.text = item.name.asString(prizeNameTextView.context)
    }
}
