/*
 * Binds Impression items to item_impression rows, colouring each row by its position from
 * DARK_COLORS and passing delete-icon taps to the optional callback.
 */
package com.welvidor.natives.ivp.profile.impression

import com.welvidor.natives.ivp.profile.impression.ImpressionConfigKt.DARK_COLORS
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import carbon.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R

class ImpressionAdapter(
    list: ArrayList<Impression> = ArrayList(),
    private val onItemClick: ((Impression) -> Unit)? = null,
) : BaseRecyclerAdapter<Impression>(list) {

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_impression
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: Impression) {
        val content = holder.getView(R.id.impression_content) as TextView
        val count = holder.getTextView(R.id.impression_count)
        val delete = holder.getImageView(R.id.delete_impression)

        // Colours cycle by position: with five entries, position 7 takes index 2, so neighbouring
        // rows differ but colours repeat.
        val colorInt = Color.parseColor(DARK_COLORS[position % DARK_COLORS.size])
        content.text = item.content
        content.setTextColor(colorInt)
        content.setStroke(ColorStateList.valueOf(colorInt))
        // The count badge shows only above 1, so a count of 0 or 1 shows just the text.
        count!!.visibility = if (item.count <= 1) View.GONE else View.VISIBLE
        count.text = item.count.toString()
        count.setBackgroundColor(colorInt)
        delete!!.visibility = if (item.deletable) View.VISIBLE else View.GONE
        // Only the delete icon is clickable; it passes the bound item, and does nothing when
        // onItemClick is null.
        delete.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
