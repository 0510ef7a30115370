/*
 * Binds each coupon prop to a row that shows only its image, loaded with ImageLoader.loadQuietly
 * from the prop's imgUrl into the props_icon view.
 */
package app.live.adapter

import android.widget.ImageView

import app.image2.ImageLoader

import com.welvidor.ivp.core.api.model.CouponProp
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.sdk.R

/**
 * Adapter that shows coupon prop icons.
 *
 * @param data the props to show.
 */
class CouponPropsAdapter(data: kotlin.collections.List<CouponProp>): BaseListAdapter<CouponProp>(data) {
    /**
     * Every position returns the same layout, so the list has a single row type.
     */
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_coupon_props
    }

    override fun bindData(holder: SparseViewHolder, position: Int, item: CouponProp) {
        val prop: CouponProp = item as CouponProp
        val icon: android.widget.ImageView = holder.getView(R.id.props_icon) as ImageView
        ImageLoader.loadQuietly(icon.getContext(), icon, prop.imgUrl)
    }

}
