/*
 * Binds each MoreItem to an item_live_more row, showing its name, its icon and, when hasNew is
 * set, a new-dot.
 */
package com.welvidor.natives.ivp.chatroom.moreEntry

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.sdk.R

class LiveMoreAdapter(list: MutableList<MoreItem>) : BaseRecyclerAdapter<MoreItem>(list) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_live_more

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: MoreItem) {
        with(holder.getTextView(R.id.tv_item_live_more)) {
            text = item.name
            // Only the top slot gets a drawable; the zeros leave start, end and bottom empty.
            setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0)
        }
        holder.getImageView(R.id.iv_item_live_more_point).visibility = if (item.hasNew) View.VISIBLE else View.GONE
    }
}
