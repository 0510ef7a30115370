/*
 * Shows one annual buff as a tile with its icon, hours left and percent badge, and passes the buff
 * to onShowDetail when the tile is tapped.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.sdk.databinding.ViewRoomAnnualBuffBinding
import colors.ColorResolver
import com.bumptech.glide.Glide
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.sdk.R

class RoomAnnualBuffView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var onShowDetail: ((RoomAnnualBuff) -> Unit)? = null
    private val binding: ViewRoomAnnualBuffBinding


    init {
        // Inflated without attaching and then added, so the layout root becomes the only child of
        // this ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_room_annual_buff, this, false)
        addView(view)
        binding = ViewRoomAnnualBuffBinding.bind(view)
    }

    fun bind(buff: RoomAnnualBuff) {
        binding.buffPropIcon.apply {
            val icon = buff.icon
            // Any exception from Glide is printed, and the remaining fields are still bound.
            try {
                Glide.with(this).load(icon).into(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Less than an hour left is shown as "<1"
        binding.buffRemainTime.text = if (buff.getHoursRemaining() == 0) "<1" else buff.getHoursRemaining().toString()
        binding.buffPercent.apply {
            text = "+${buff.buffPercent}%"
            // The badge colour comes from the buff type, resolved against this view's context.
            setBackgroundColor(ColorResolver.getColor(buff.type.color, context))
        }
        // The listener is replaced on each bind, so a tap passes the most recently bound buff.
        setOnClickListener {
            onShowDetail?.invoke(buff)
        }
    }

}
