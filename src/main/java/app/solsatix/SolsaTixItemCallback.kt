/*
 * Tells DiffUtil that two limit items share a row when their value matches and need no rebind only
 * when they are equal, so a row that keeps its value but changes otherwise is updated in place.
 */
package app.solsatix

import androidx.recyclerview.widget.DiffUtil

object SolsaTixItemCallback : DiffUtil.ItemCallback<SendGiftValueLimitSettingItem>() {
    override fun areItemsTheSame(
        oldItem: SendGiftValueLimitSettingItem,
        newItem: SendGiftValueLimitSettingItem
    ): Boolean {
        return oldItem.value == newItem.value
    }

    override fun areContentsTheSame(
        oldItem: SendGiftValueLimitSettingItem,
        newItem: SendGiftValueLimitSettingItem
    ): Boolean {
        return oldItem == newItem
    }
}
