/*
 * Binds each prize row to the item_roller_prize layout, showing the prize image for the item's id
 * and its num as text; null items are skipped.
 */
package com.welvidor.natives.ivp.game.roller

import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.api.model.NetRollerPrizeItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.sdk.R

class RollerPrizeAdapter(list: List<NetRollerPrizeItem> = ArrayList()) :
    BaseRecyclerAdapter<NetRollerPrizeItem>(list) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_roller_prize

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: NetRollerPrizeItem?) {
        item ?: return
        val ivRollerPrize: ImageView = holder.getImageView(R.id.iv_item_roller_prize)
        val tvRollerPrize: TextView = holder.getTextView(R.id.tv_item_roller_prize)

        // An id 0 item, which RollerGameFragment places in a won slot, first has its old image
        // cleared before setPrizeImage runs.
        if (item.id == 0) {
            ivRollerPrize.setImageDrawable(null)
        }
        ivRollerPrize.setPrizeImage(item.id)
        tvRollerPrize.text = item.num
    }
}
