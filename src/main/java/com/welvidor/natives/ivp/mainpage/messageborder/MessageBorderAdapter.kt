/*
 * Shows message-border entries in the shared decoration list and reports row clicks by position.
 * bindDecoration fills each row from its MessageBorderModel: the image or a placeholder color, the
 * name, the equipped badge and the acquisition text. It also sets the row's click listener, which
 * looks up the position only when the row is tapped.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.setVisible
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter
import com.welvidor.natives.ivp.mainpage.decoration.DecorationListAdapter.DecorationListViewHolder
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.applyDecorationText
import com.welvidor.natives.ivp.user.applyRandomBackground
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel

class MessageBorderAdapter : DecorationListAdapter<MessageBorderModel>() {

    override fun DecorationListViewHolder.bindDecoration(position: Int, model: DecorationUIModel.Decoration<*>) {
        // The cast throws ClassCastException if this adapter is handed a decoration whose model
        // isn't a MessageBorderModel.
        val messageBorder = model.model as MessageBorderModel
        Timber.log("messageBorder: $messageBorder")

        topContent.applyRandomBackground(position)
        // Setting the listener on every bind replaces the one a recycled holder carried from its
        // previous item.
        itemView.setOnClickListener {
            onItemClick(this, it)
        }
        if (messageBorder.id == 0) {
            // No border image: show a translucent placeholder color
            carIcon.setImageDrawable(ColorDrawable(Color.parseColor("#4D0D1123")))
        } else {
            BitmapHelper.loadImage(carIcon, messageBorder.icon)
        }
        carName.text = messageBorder.name
        // The type label is always hidden for border rows.
        carType.setVisible(false)
        // GONE, not INVISIBLE, so an unequipped row keeps no empty space for the badge.
        equipped.visibility = if (messageBorder.isInUse) View.VISIBLE else View.GONE
        acquisition.applyDecorationText(messageBorder.simplifiedAcquisitionDesc, messageBorder.acquisitionType)
    }

    private fun onItemClick(holder: DecorationListViewHolder, view: View) {
        // Read at click time rather than captured at bind, so it follows later moves; it is
        // NO_POSITION (-1) once the item is removed, and then nothing is passed on.
        val clickedPosition = holder.bindingAdapterPosition
        if (clickedPosition != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(clickedPosition)
        }
    }
}
