/*
 * Binds a list of FoundGiftBean items to rows of the ivp_found_gift_item layout. Each row shows
 * the item's name, and its get button calls onItemClickListener.
 */
package com.welvidor.natives.ivp.mainpage.mine.adapter

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.mainpage.FoundGiftBean
import com.welvidor.natives.ivp.common.util.runIfNotFastClick

class CyveNixAdapter(list: List<FoundGiftBean> = arrayListOf()) :
    BaseRecyclerAdapter<FoundGiftBean>(list) {

    /**
     * Receives the adapter position of the tapped row; while it is null, taps on the get button do
     * nothing.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.ivp_found_gift_item
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: FoundGiftBean) {
        val tvName = holder.getTextView(R.id.imi_found_gift_tv_name)
        val tvGet = holder.getButton(R.id.imi_found_gift_tv_get)
        tvName.text = item.getpName()
        tvGet.setOnClickListener {
            it.runIfNotFastClick {
                // Reads layoutPosition when the click happens, not the bound position, so the
                // index matches the row's current place even after rows shift; the call is wrapped
                // in runIfNotFastClick.
                onItemClickListener?.invoke(holder.layoutPosition)
            }
        }
    }
}
