/*
 * Binds Gift rows the same way as the compact gift list, reading the same view ids, but inflates
 * item_profile_gift_detail and takes a MutableList, so the layout alone sets the detail look.
 */
package com.welvidor.natives.ivp.profile.gift

import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class ProfileGiftDetailAdapter(
    list: MutableList<Gift> = mutableListOf()
) : BaseRecyclerAdapter<Gift>(list) {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_profile_gift_detail
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, gift: Gift) {
        val icon = holder.getImageView(R.id.item_profile_gift_icon)
        val name = holder.getTextView(R.id.item_profile_gift_name)
        val num = holder.getTextView(R.id.item_profile_gift_num)

        // The icon URL depends only on giftId, while name and count go straight to the text views;
        // for example, giftNum 3 shows as "x3".
        BitmapHelper.loadImage(mContext, icon, UrlHelper.giftPngUrl(gift.giftId))
        name.text = gift.giftName
        num.text = "x${gift.giftNum}"
    }
}
