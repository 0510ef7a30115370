/*
 * Turns a list of Gift records into RecyclerView rows, all with the item_profile_gift layout. Each
 * row shows the gift's icon, loaded from the URL that UrlHelper builds from its giftId, plus its
 * name and count.
 */
package com.welvidor.natives.ivp.profile.gift

import com.welvidor.ivp.core.api.model.Gift
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper

class ProfileGiftAdapter(
    list: List<Gift> = mutableListOf()
) : BaseRecyclerAdapter<Gift>(list) {
    /**
     * Every position returns the same layout, so this adapter has a single view type.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_profile_gift
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, gift: Gift) {
        val icon = holder.getImageView(R.id.item_profile_gift_icon)
        val name = holder.getTextView(R.id.item_profile_gift_name)
        val num = holder.getTextView(R.id.item_profile_gift_num)

        BitmapHelper.loadImage(mContext, icon, UrlHelper.giftPngUrl(gift.giftId))
        name.text = gift.giftName
        // The count gets an "x" prefix, so a giftNum of 12 shows as "x12".
        num.text = "x${gift.giftNum}"
    }
}
