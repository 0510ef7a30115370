/*
 * Binds debug menu entries to rows of item_debug_list, showing only each entry's title; the list
 * can be passed in or starts empty.
 */
package com.welvidor.natives.ivp.setting

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R

class DebugAdapter constructor(list: MutableList<DebugModel> = ArrayList()) :
    BaseRecyclerAdapter<DebugModel>(list) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_debug_list

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: DebugModel) {
        holder.getTextView(R.id.item_debug_title).text = item.title
    }
}
