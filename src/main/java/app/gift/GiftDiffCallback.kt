/*
 * Tells ListAdapter how to diff gift lists: rows match by giftId, and a matched row is rebound
 * only when equals reports a change.
 */
package app.gift

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.gift.SocialGiftItem

internal class GiftDiffCallback : DiffUtil.ItemCallback<SocialGiftItem>() {
    override fun areItemsTheSame(oldItem: SocialGiftItem, newItem: SocialGiftItem): Boolean {
        return oldItem.giftId == newItem.giftId
    }

    override fun areContentsTheSame(oldItem: SocialGiftItem, newItem: SocialGiftItem): Boolean {
        return oldItem == newItem
    }
}
