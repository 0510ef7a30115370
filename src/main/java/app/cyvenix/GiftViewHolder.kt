/*
 * Wraps an ItemGiftBinding so GiftAdapter can reach each view of a gift row through typed fields.
 * The binding's root is cast to FrameLayout both for the SparseViewHolder base and for the root
 * field, and the fields are read on every bind.
 */
package app.cyvenix

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.common.widget.NumberCircleProgressBar
import com.welvidor.natives.ivp.sdk.databinding.ItemGiftBinding

class GiftViewHolder(binding: ItemGiftBinding) : SparseViewHolder(binding.root as FrameLayout) {
    val root = binding.root as FrameLayout
    val giftIcon = binding.ivGift as ImageView
    val nameText = binding.tvGiftName as TextView
    val priceText = binding.tvGiftPrice as TextView
    val selectIcon = binding.ivGiftSelect as ImageView
    val quickSelectIcon = binding.ivGiftQuickSelect as ImageView
    val progressBar = binding.pbFreegift as NumberCircleProgressBar
    val tagText = binding.tvTag as TextView
}
