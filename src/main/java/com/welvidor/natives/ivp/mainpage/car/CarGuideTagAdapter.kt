/*
 * Shows a list of integer tag codes, rendering each one into the car_tag view of item_car_tag
 * through bindCarTag with its flag set to true.
 */
package com.welvidor.natives.ivp.mainpage.car

import carbon.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.user.car.bindCarTag

class CarGuideTagAdapter(list: List<Int>) :
    BaseRecyclerAdapter<Int>(list) {

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: Int,
    ) {
        val tv = holder.getTextView(R.id.car_tag) as TextView
        tv.bindCarTag(item, true)
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_car_tag
    }
}
