/*
 * Shows each FireBoxProp as one row of item_fire_box_detail, with an icon and a caption made of
 * the prop's name and count. A bundled drawable is used when one is set; otherwise the icon is
 * loaded from the prop's URL through BitmapHelper.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R

class FireBoxDetailAdapter @JvmOverloads constructor(list: List<FireBoxProp> = ArrayList()) :
    BaseRecyclerAdapter<FireBoxProp>(list) {

    override fun getItemLayoutId(position: Int) = R.layout.item_fire_box_detail

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: FireBoxProp) {
        val icon: ImageView = holder.getImageView(R.id.icon)
        val detail: TextView = holder.getTextView(R.id.detail)

        // A resource id of 0 means there is no bundled drawable, so the row loads iconUrl instead.
        if (item.iconResId != 0) {
            icon.setImageResource(item.iconResId)
        } else {
            BitmapHelper.loadImage(icon.context, icon, item.iconUrl)
        }
        // For example, name "Gem" with number 3 gives "Gem x3".
        detail.text = "${item.name} x${item.number}"
    }
}
