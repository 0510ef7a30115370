/*
 * Binds each gift item into a row that shows its icon, name and count, using the base adapter's
 * holder lookups.
 */
package com.welvidor.natives.ivp.chatroom.gift.widget

import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.gift.bindGiftIcon
import com.welvidor.natives.ivp.sdk.R

class LiveTreasureRewardAdapter(
    list: List<GiftItemInfo>
) : BaseRecyclerAdapter<GiftItemInfo>(list) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_dialog_gift_package

    override fun bindData(holder: RecyclerViewHolder, position: Int, info: GiftItemInfo) {
        // Logs every bound item at error level.
        Timber.e("treasure info: $info")
        val ivGift = holder.getImageView(R.id.iv_gift)
        val tvGift = holder.getTextView(R.id.tv_gift)
        val tvNum = holder.getTextView(R.id.tv_num)

        // Throws if getImageView returns null.
        ivGift!!.bindGiftIcon(info.icon, info.resId)
        tvGift.text = info.name.asString(tvGift.context)
        // Items of type 4 show no count. Any other type shows, for example, "x 3" when num is 3.
        tvNum.text = if (info.type == 4) {
            ""
        } else {
            "x ${info.num}"
        }
    }
}
