/*
 * Backs a ListView of VIP upgrade gift packs with a fixed ten rows, VIP2 through SVIP, using the
 * status list supplied by GradeFragment. Each row reuses a GradeViewHolder stored in its view's
 * tag. The row's button reports its position and level through onItemClick. Statuses are read by
 * position, so the list needs at least ten entries, and toGradeUIModel builds exactly ten.
 */
package com.welvidor.natives.ivp.common.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.sdk.R

class GradeListViewAdapter(
    private val mContext: Context,
    private var mVipUpgradePkgInfoDataSets: ArrayList<Int>
) : BaseAdapter() {
    /**
     * Receives (position, level) when a row's button is tapped; while it is null, taps do nothing.
     */
    var onItemClick: ((Int, Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: GradeViewHolder
        // New rows inflate the item layout and cache their child views in a holder on the tag,
        // while recycled rows reuse that holder instead of calling findViewById again.
        if (convertView == null) {
            val current: View = View.inflate(parent.context, R.layout.ivp_pay_grade_charge_item_layout, null)
            viewHolder = GradeViewHolder(current)
            current.tag = viewHolder
            view = current
        } else {
            view = convertView
            viewHolder = convertView.tag as GradeViewHolder
        }
        // Rows start at VIP2
        val level = position + 2
        // All five icons take the row's VIP level as their drawable level.
        viewHolder.icon1.setImageLevel(level)
        viewHolder.icon2.setImageLevel(level)
        viewHolder.icon3.setImageLevel(level)
        viewHolder.icon4.setImageLevel(level)
        viewHolder.icon5.setImageLevel(level)
        // Position 9 maps to level 11, which is titled SVIP instead of VIP11.
        if (level == 11) {
            viewHolder.titleView.text = "SVIP"
        } else {
            viewHolder.titleView.text = "VIP$level"
        }
        // Only status 0 enables the button and selects the title. Status -1 shows the not-complete
        // text disabled, while 1 and any other value show the obtained text disabled.
        when (mVipUpgradePkgInfoDataSets[position]) {
            -1 -> {
                viewHolder.actionButton.text = mContext.getString(R.string.imi_festival_not_complete)
                viewHolder.actionButton.isEnabled = false
                viewHolder.titleView.isSelected = false
            }
            0 -> {// 领取礼包
                viewHolder.actionButton.text = mContext.getString(R.string.imi_festival_obtain_benefit)
                viewHolder.actionButton.isEnabled = true
                viewHolder.titleView.isSelected = true
            }
            1 -> {// 已领取
                viewHolder.actionButton.text = mContext.getString(R.string.imi_festival_obtained_benefit)
                viewHolder.actionButton.isEnabled = false
                viewHolder.titleView.isSelected = false
            }
            else -> {
                viewHolder.actionButton.text = mContext.getString(R.string.imi_festival_obtained_benefit)
                viewHolder.actionButton.isEnabled = false
                viewHolder.titleView.isSelected = false
            }
        }
        // The listener is set again on every bind, so a recycled view reports its current position
        // and not the one it was first created for.
        viewHolder.actionButton.setOnClickListener {
            onItemClick?.invoke(position, level)
        }
        return view
    }

    /**
     * Rows are driven only by position and the status list, so no item object is exposed.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Fixed at ten rows, positions 0 to 9 for levels 2 to 11, whatever the list size.
     */
    override fun getCount(): Int {
        return 10
    }

    inner class GradeViewHolder(view: View) {
        var titleView: TextView = view.findViewById(R.id.item_title_tv)
        var actionButton: TextView = view.findViewById(R.id.gain_gift_pkg_item_btn)
        var icon1: ImageView
        var icon2: ImageView
        var icon3: ImageView
        var icon4: ImageView
        var icon5: ImageView

        init {
            icon1 = view.findViewById(R.id.item_iv_1)
            icon2 = view.findViewById(R.id.item_iv_2)
            icon3 = view.findViewById(R.id.item_iv_3)
            icon4 = view.findViewById(R.id.item_iv_4)
            icon5 = view.findViewById(R.id.item_iv_5)
        }
    }
}
