/*
 * Shows each coupon prop as a single image loaded from its imgUrl into the props_icon view.
 */
package com.welvidor.natives.ivp.chatroom.adapter

import android.widget.ImageView
import com.welvidor.ivp.core.api.model.CouponProp
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R

class CouponPropsAdapter(
    list: List<CouponProp> = ArrayList<CouponProp>(),
) : BaseRecyclerAdapter<com.welvidor.ivp.core.api.model.CouponProp>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_coupon_props
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: com.welvidor.ivp.core.api.model.CouponProp) {
        val imageView = holder.getImageView(R.id.props_icon)
        // The image view's own context is used here, not the adapter's.
        BitmapHelper.loadImage(imageView.context, imageView, item.imgUrl)
    }
}
