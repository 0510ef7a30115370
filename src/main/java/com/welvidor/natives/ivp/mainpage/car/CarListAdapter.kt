/*
 * Binds each car row of the decoration grid with an index-based background, the icon, name, type
 * tag, an equipped badge and the acquisition text. Row taps are routed to the adapter's
 * itemClickListener.
 */
package com.welvidor.natives.ivp.mainpage.car

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter.DecorationListViewHolder
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.car.bindCarTag
import com.welvidor.natives.ivp.user.decoration.CarModel

class CarListAdapter : DecorationListAdapter<CarModel>() {
    override fun DecorationListViewHolder.bindDecoration(index: Int, model: DecorationUIModel.Decoration<*>) {
        val car = model.model as CarModel
        Timber.k("car: $car")
        topContent.applyRandomBackground(index)
        // The listener reads the holder's position at the moment of the tap, not the index given
        // at bind time.
        itemView.setOnClickListener { onItemClick(this@CarListAdapter, this, it) }
        BitmapHelper.loadImage(carIcon, car.icon)
        carName.text = car.name
        carType.bindCarTag(car.showType)
        // The badge appears only for a car that is both owned and in use; an in-use car with owned
        // false stays hidden.
        equipped.visibility = if (model.owned && car.isInUse) View.VISIBLE else View.GONE
        acquisition.applyDecorationText(car.simplifiedAcquisitionDesc, car.acquisitionType)
    }

    private fun onItemClick(adapter: CarListAdapter, holder: DecorationListViewHolder, view: View) {
        // NO_POSITION (-1) once the row is removed, and then nothing is passed on.
        val clickedPosition = holder.bindingAdapterPosition
        if (clickedPosition != RecyclerView.NO_POSITION) {
            adapter.itemClickListener?.invoke(clickedPosition)
        }
    }
}
