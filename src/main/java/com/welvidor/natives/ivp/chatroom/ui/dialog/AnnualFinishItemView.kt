/*
 * Shows one annual-finish entry with a round avatar, a nickname with a zone icon, a ticket count
 * and a gradient ticket icon. The whole layout is inflated only when bind is called.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.chatroom.entity.AnnualFinishItem
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.ItemAnnualFinishBinding
import image.loadCircle
import com.welvidor.ivp.core.util.setRightDrawable

class AnnualFinishItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the item layout, attaches it to this view, and fills it from the item. Nothing is
     * visible until this runs.
     */
    fun bind(item: AnnualFinishItem) {
        val binding =
            ItemAnnualFinishBinding.inflate(LayoutInflater.from(context), this, true)

        binding.avatar.loadCircle(item.avatar)
        binding.nick.text = item.nickName
        // A serverId of exactly 1 picks the zone-one icon. Every other value, 0 included, picks
        // the zone-two icon.
        binding.nick.setRightDrawable(
            if (item.serverId == 1) R.drawable.icon_dialog_spot_zone1 else R.drawable.icon_dialog_spot_zone2,
            12,
        )

        binding.ticketNum.text = item.ticketNum.toString()

        // A vertical gradient runs through three fixed colours, from the top to the bottom.
        binding.ticketIcon.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(
                    "#a33af2",
                ),
                Color.parseColor(
                    "#8b18f3",
                ),
                Color.parseColor(
                    "#cc7aff",
                ),
            ),
        )
    }

}
