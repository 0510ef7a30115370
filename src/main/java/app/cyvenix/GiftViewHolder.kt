package app.cyvenix

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.datepicker.d_2
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar

/**
 * The root FrameLayout serves as both itemView and root; each cast throws if the binding holds
 * another view type.
 */
class GiftViewHolder(binding: d_2) : SparseViewHolder(binding.a as FrameLayout) {
    val root = binding.a as FrameLayout
    val giftIcon = binding.b as ImageView
    val nameText = binding.f as TextView
    val priceText = binding.g as TextView
    val selectIcon = binding.d as ImageView
    val quickSelectIcon = binding.c_3 as ImageView
    val progressBar = binding.e as NumberCircleProgressBar
    val tagText = binding.h as TextView
}
