/*
 * Fills DecorationListAdapter's shared row views from each WelnoVoModel: background, icon, name,
 * acquisition text and an equipped marker. A click reports the holder's position at click time to
 * itemClickListener.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import android.view.View
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel

class WelnoVoListAdapter : DecorationListAdapter<WelnoVoModel>() {

    override fun DecorationListViewHolder.bindDecoration(
        position: Int,
        model: DecorationUIModel.Decoration<*>,
    ) {
        // Throws ClassCastException if the list holds any other model type.
        val item = model.model as WelnoVoModel
        topContent.applyRandomBackground(position)

        BitmapHelper.loadImage(carIcon, item.icon)
        carName.text = item.name
        acquisition.applyDecorationText(item.simplifiedAcquisitionDesc, 1)
        // Holders are recycled, so GONE must be set explicitly or an earlier item's marker would
        // stay visible.
        equipped.visibility = if (item.isInUse) View.VISIBLE else View.GONE

        itemView.setOnClickListener { onItemClick(this, it) }
    }

    private fun onItemClick(holder: DecorationListViewHolder, view: View) {
        // Read at click time so the index stays right after list changes; it may be NO_POSITION
        // (-1) while the item is being removed.
        itemClickListener?.invoke(holder.bindingAdapterPosition)
    }
}
