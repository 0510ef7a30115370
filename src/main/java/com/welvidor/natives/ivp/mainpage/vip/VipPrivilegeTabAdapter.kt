/*
 * Shows one image per recycler row, where each item is an Int drawable resource id, by default
 * taken from getVipIconList.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.mainpage.vip.VipPrivilegeTabAdapterKt.getVipIconList

class VipPrivilegeTabAdapter(
    list: List<Any> = getVipIconList(),
) : BaseRecyclerAdapter<Any?>(list) {

    override fun getItemLayoutId(position: Int): Int = R.layout.item_vip_privilege_tab

    override fun bindData(holder: RecyclerViewHolder, position: Int, data: Any?) {
        // Items are stored as Any?, so a null or non-Int item makes this cast throw.
        showTabIcon(holder, position, data as Int)
    }

    fun showTabIcon(holder: RecyclerViewHolder, position: Int, iconRes: Int) {
        holder.getImageView(R.id.vip_tab)
            .let {
                // Zero is Android's null resource id; clearing the drawable keeps a recycled row
                // from showing its previous icon.
                if (iconRes != 0) {
                    it.setImageResource(iconRes)
                } else {
                    it.setImageDrawable(null)
                }
            }
    }

}
