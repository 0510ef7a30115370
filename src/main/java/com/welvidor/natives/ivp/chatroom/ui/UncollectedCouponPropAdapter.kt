/*
 * Binds uncollected coupon props into list rows, with the item's type choosing the icon source and
 * the num field setting the amount text. Each row's collect button passes the item's pid to the
 * single listener registered through setOnItemClickListener2.
 */
package com.welvidor.natives.ivp.chatroom.ui

import com.welvidor.ivp.core.api.model.CouponPropItem
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.sdk.R

internal class UncollectedCouponPropAdapter(
    list: List<CouponPropItem> = mutableListOf()
) : BaseRecyclerAdapter<CouponPropItem>(list) {

    private var onItemClickListener: ((redPacketId: Int) -> Unit)? = null

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_uncollected_coupon_prop

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: CouponPropItem) {
        val propIconImageView = holder.getImageView(R.id.prop_icon)
        val propAmountTextView = holder.getTextView(R.id.prop_amount)
        val collectPropButton = holder.getButton(R.id.collect_prop)
        // Type 1 uses a bundled coin drawable, type 2 a gift PNG URL built from giftSn, and type 3
        // the item's own image URL. Any other type sets no icon, so a recycled view keeps whatever
        // it last showed.
        when (item.type) {
            1 -> {
                propIconImageView.setImageResource(com.welvidor.natives.ivp.resource.R.drawable.coupon_prop_coin)
            }

            2 -> {
                BitmapHelper.loadImage(
                    propIconImageView.context,
                    propIconImageView,
                    UrlHelper.giftPngUrl(item.giftSn)
                )
            }

            3 -> {
                BitmapHelper.loadImage(propIconImageView.context, propIconImageView, item.image)
            }
        }
        propAmountTextView.text = item.num
        // The listener is read at click time, so one set after binding still takes effect; while
        // it is null, clicks do nothing.
        collectPropButton.setOnClickListener { onItemClickListener?.invoke(item.pid) }
    }

    /**
     * Replaces any earlier listener, and only one is held at a time.
     */
    fun setOnItemClickListener2(listener: (redPacketId: Int) -> Unit) {
        onItemClickListener = listener
    }
}
