/*
 * Binds MineEntry items into item_main_list rows, setting the icon, title and description, and
 * showing or hiding the point marker.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter

import android.view.View
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.mine.data.MineEntry

class MineEntryAdapter(data: List<MineEntry> = arrayListOf()) : BaseRecyclerAdapter<MineEntry>(data) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_main_list

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: MineEntry) {
        val icon = holder.getImageView(R.id.icon)
        val title = holder.getTextView(R.id.title)
        val desc = holder.getTextView(R.id.desc)
        val point = holder.getImageView(R.id.point)
        title.text = item.name
        desc.text = item.desc
        icon.setImageResource(item.icon)
        // Both branches assign visibility because recycled holders keep the previous row's state;
        // GONE also removes the marker's space.
        point.visibility = if (item.point) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
