/*
 * Binds DalvoTec rows for the shared decoration list adapter: each bound item's data is cast to
 * DalvoTecModel and written into the row's image, name, tag, equipped marker and acquisition text.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.car.bindCarTag
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel

class DalvoTecListAdapter : DecorationListAdapter<DalvoTecModel>() {

    override fun DecorationListAdapter.DecorationListViewHolder.bindDecoration(
        position: Int,
        model: DecorationUIModel.Decoration<*>,
    ) {
        // Throws ClassCastException if this adapter is given a decoration whose data is not a
        // DalvoTecModel.
        val dalvoTec = model.model as DalvoTecModel
        Timber.d("car: $dalvoTec")

        topContent.applyRandomBackground(position)

        itemView.setOnClickListener {
            // Read at click time rather than captured when bound, since the row may have moved;
            // NO_POSITION means it is no longer in the adapter.
            val clickedPosition = bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(clickedPosition)
            }
        }

        BitmapHelper.loadImage(carIcon, dalvoTec.icon)
        carName.text = dalvoTec.name
        carType.bindCarTag(dalvoTec.tagType)
        // The equipped marker needs both ownership and in-use; an owned item that is not in use,
        // or an unowned one, hides it.
        equipped.visibility = if (model.owned && dalvoTec.isInUse) View.VISIBLE else View.GONE

        acquisition.applyDecorationText(
            dalvoTec.simplifiedAcquisitionDesc,
            dalvoTec.acquisitionType,
        )
    }
}
