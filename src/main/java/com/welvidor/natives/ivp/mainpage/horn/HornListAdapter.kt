/*
 * Binds one horn card in the shared decoration grid. It sets the image, name, acquisition text and
 * equipped badge, then reports taps to itemClickListener.
 */
package com.welvidor.natives.ivp.mainpage.horn

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.decoration.HornModel

class HornListAdapter : DecorationListAdapter<HornModel>() {

    override fun DecorationListViewHolder.bindDecoration(
        position: Int,
        model: Decoration<*>,
    ) {
        Timber.k("horn item: $model")
        // Throws ClassCastException if an item's model is not a HornModel.
        val hornModel = model.model as HornModel
        topContent.applyRandomBackground(position)
        BitmapHelper.loadImage(carIcon, hornModel.icon)
        carName.text = hornModel.name
        acquisition.applyDecorationText(hornModel.simplifiedAcquisitionDesc, 1)
        // GONE also removes the badge's space, not just its visibility.
        equipped.visibility = if (hornModel.isInUse) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            // The position is read at click time because the bound position can go stale, and it
            // is NO_POSITION while the item is being removed.
            val clickedPosition = bindingAdapterPosition
            if (clickedPosition != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(clickedPosition)
            }
        }
    }
}
