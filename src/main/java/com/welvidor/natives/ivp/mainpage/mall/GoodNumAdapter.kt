/*
 * Shows GoodNum rows in a RecyclerView, inflating item_good_number for every position and filling
 * its three text fields from the row's strings.
 */
package com.welvidor.natives.ivp.mainpage.mall

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R

/**
 * The list defaults to an empty ArrayList, so the adapter can be built before any rows exist.
 */
class GoodNumAdapter(list: List<GoodNum> = ArrayList()) : BaseRecyclerAdapter<GoodNum>(list) {

    @LayoutRes
    override fun getItemLayoutId(position: Int) = R.layout.item_good_number

    /**
     * Each TextView is matched by id to one getter: format, obtain condition and recycle
     * condition.
     */
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: GoodNum) {
        val format: TextView = holder.getTextView(R.id.format)
        val obtainCondition: TextView = holder.getTextView(R.id.obtain_condition)
        val recycleCondition: TextView = holder.getTextView(R.id.recycle_condition)

        format.text = item.getFormatText()
        obtainCondition.text = item.getObtainConditionText()
        recycleCondition.text = item.getRecycleConditionText()
    }
}
