/*
 * Tells DiffUtil how GiftAdapter rows match. Two rows are the same item when both giftId and
 * giftCategoryType match, and unchanged when GiftInfo's equals holds.
 */
package app.cyvenix

import androidx.recyclerview.widget.DiffUtil
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo

class GiftInfoDiffCallback : DiffUtil.ItemCallback<GiftInfo>() {
    override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        return oldItem.giftId == newItem.giftId && oldItem.giftCategoryType == newItem.giftCategoryType
    }

    override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        return oldItem == newItem
    }
}
