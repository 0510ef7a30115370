/*
 * Binds each Car to an item_profile_car row: the car picture is loaded from a URL built from the
 * car's sn, a marker shows when the car is in use, and the name and level tag are filled in.
 */
package com.welvidor.natives.ivp.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.bean.Car
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.user.car.bindCarTag

class ProfileCarAdapter(list: MutableList<Car> = ArrayList()) : BaseRecyclerAdapter<Car>(list) {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_profile_car
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, car: Car) {
        val iconImageView = holder.getView<ImageView>(R.id.item_car_icon)
        // The cast throws ClassCastException if the view at this id in the layout is not a
        // carbon.widget.TextView.
        val typeTextView = holder.getTextView(R.id.item_car_type) as carbon.widget.TextView
        val selectedView = holder.getView<View>(R.id.item_car_selected)
        val nameTextView: TextView = holder.getTextView(R.id.item_car_name)


        val carImageUrl = UrlHelper.carPngUrl(car.sn)
        // dontAnimate skips Glide's transition, so a recycled row shows the new car's picture
        // without a fade.
        Glide.with(mContext)
            .load(carImageUrl)
            .dontAnimate()
            .into(iconImageView)
        // Visibility is set in both branches because rows are reused; otherwise a recycled row
        // could keep an earlier car's marker.
        selectedView.setVisibility(if (car.using) View.VISIBLE else View.GONE)
        nameTextView.setText(car.name)
        typeTextView.bindCarTag(car.level)
    }
}
