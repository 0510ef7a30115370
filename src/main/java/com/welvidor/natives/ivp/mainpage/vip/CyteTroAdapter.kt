/*
 * Binds each level description row to one item layout, showing that level's icon and text, with
 * the text in a fixed highlight colour for the active row and black otherwise.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.graphics.Color
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.util.VipLevel

class CyteTroAdapter(
    list: MutableList<CyteTro> = mutableListOf()
) : BaseRecyclerAdapter<CyteTro>(list) {

    /**
     * Parsed once per adapter, not on every bind.
     */
    private val highlightColor = Color.parseColor("#dd566a")

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_vip_detail
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: CyteTro) {
        val vipLevelIcon = holder.getImageView(R.id.level_icon)
        val descView = holder.getTextView(R.id.desc)

        vipLevelIcon.setImageResource(VipLevel.INSTANCE.getVipIconRes(item.level))
        descView.text = item.desc
        // Both branches set a colour, so a recycled view that was highlighted is reset to black.
        descView.setTextColor(
            when (item.active) {
                true -> highlightColor
                false -> Color.BLACK
            }
        )
    }

}
