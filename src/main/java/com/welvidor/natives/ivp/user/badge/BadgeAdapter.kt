/*
 * Binds each Badge to an item_badge_list row. A row shows a background chosen from the row
 * position, the icon loaded from item.icon through BitmapHelper, the badge name, and a decorated
 * text built from the badge's from and fromType.
 */
package com.welvidor.natives.ivp.user.badge

import carbon.widget.TextView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground

class BadgeAdapter(
    list: List<Badge> = ArrayList(),
) : BaseRecyclerAdapter<Badge>(list) {
    override fun getItemLayoutId(position: Int): Int = R.layout.item_badge_list

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: Badge) {
        val background = holder.getImageView(R.id.icon_bg)
        val icon = holder.getImageView(R.id.iv_item_badge_list_icon)
        val name = holder.getTextView(R.id.tv_item_badge_list_name)
        // The cast requires the obtain_method view in the layout to be a carbon TextView; any
        // other view class throws ClassCastException here.
        val obtainMethod = holder.getTextView(R.id.obtain_method) as TextView
        // Passing position makes the background depend on the row index, not on the badge itself.
        background.applyRandomBackground(position)
        BitmapHelper.loadImage(mContext, icon, item.icon)
        name.text = item.badgeName
        obtainMethod.applyDecorationText(item.from, item.fromType)
    }
}
