package com.welvidor.natives.ivp.mainpage.horn

import android.view.View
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
        model: Decoration<HornModel>,
    ) {
        Timber.k("horn item: $model")
        // Only the second component is used.
        val (_, hornModel) = model
        topContent.applyRandomBackground(position)
        BitmapHelper.loadImageOrEmpty(carIcon, hornModel.imageUrl)
        carName.text = hornModel.name
        acquisition.applyDecorationText(hornModel.acquisitionText, 1)
        equipped.visibility = if (hornModel.isEquipped) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            // Reads the position at click time, because the bound position can go stale after
            // items move without a rebind.
            itemClickListener?.invoke(bindingAdapterPosition)
        }
    }
}
