package com.welvidor.natives.ivp.mainpage.car

import android.view.View
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.car.bindCarTag
import com.welvidor.natives.ivp.user.decoration.CarModel

class CarListAdapter : DecorationListAdapter() {
    override fun DecorationListViewHolder.bindDecoration(index: Int, model: DecorationUIModel.Decoration<*>) {
        val car = model.data as CarModel
        Timber.k("car: $car")
        // The background is chosen from the row index.
        topContent.applyRandomBackground(index)
        // The listener is set again on every bind and reads bindingAdapterPosition at click time,
        // so the index passed on stays right after rows move.
        itemView.setOnClickListener { onItemClick(this@CarListAdapter, this, it) }
        BitmapHelper.loadImage(carIcon, car.imageUrl)
        carName.text = car.carName
        carType.bindCarTag(car.carType)
        // The badge appears only when the model allows it and the car is in use.
        equipped.visibility = if (model.showEquipped && car.isUsing) View.VISIBLE else View.GONE
        acquisition.applyDecorationText(car.acquisitionType, car.acquisitionInfo)
    }

    private fun onItemClick(adapter: CarListAdapter, holder: DecorationListViewHolder, view: View) {
        adapter.getItemClickListener()?.invoke(holder.bindingAdapterPosition)
    }
}
