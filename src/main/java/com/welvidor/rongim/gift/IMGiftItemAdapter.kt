/*
 * A ListAdapter draws the gift grid from SocialGiftItem rows. Its diff callback matches rows by
 * giftId and compares contents by equality, so changing only the selected flag in a newly
 * submitted list rebinds just the affected rows. A click reports the row's current position to
 * onItemClick. The owner must then submit an updated list, because the adapter never changes
 * selection itself. darkTheme is fixed for the adapter's lifetime.
 */
package com.welvidor.rongim.gift

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.rongim.R

class IMGiftItemAdapter(
    private val darkTheme: Boolean,
    private val onItemClick: (Int) -> Unit,
    callback: IMGiftItemDiffCallback = IMGiftItemDiffCallback(),
) :
    ListAdapter<SocialGiftItem, IMGiftItemAdapter.IMGiftViewHolder>(callback) {

    override fun onBindViewHolder(holder: IMGiftViewHolder, position: Int) {
        getItem(position).also {
            // The icon URL comes from giftId alone, not from any field of the row.
            val iconUrl = UrlHelper.giftPngUrl(it.giftId)
            BitmapHelper.loadImage(
                holder.iconView.context,
                holder.iconView,
                iconUrl,
            )
            holder.nameView.text = it.name
            // useConch chooses which currency label is shown next to the price.
            val currencyName = if (it.useConch) {
                "贝壳"
            } else {
                "金豆"
            }
            holder.costView.text =
                holder.costView.context.getString(R.string.im_gift_price, it.price, currencyName)
            // GONE hides the selection marker and takes it out of the layout.
            holder.selectedView.visibility = if (it.selected) View.VISIBLE else View.GONE
            // Colours are only changed here, never reset. Because darkTheme is fixed per adapter,
            // every row still ends up styled the same way.
            if (darkTheme) {
                holder.nameView.setTextColor(Color.WHITE)
                holder.costView.setTextColor(Color.WHITE)
                holder.selectedView.setBackgroundColor(Color.parseColor("#0D1123"))
            }
            holder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, since diffs can
                // move rows without rebinding them. NO_POSITION appears while a row is being
                // removed.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    onItemClick(current)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IMGiftViewHolder {
        return IMGiftViewHolder.create(parent)
    }

    class IMGiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val selectedView: ImageView = itemView.findViewById(R.id.iv_item_im_gift_selected)
        val iconView: ImageView = itemView.findViewById(R.id.iv_item_im_gift_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_item_im_gift_name)
        val costView: TextView = itemView.findViewById(R.id.tv_item_im_gift_cost)

        companion object {
            fun create(parent: ViewGroup): IMGiftViewHolder {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_im_gift, parent, false)
                return IMGiftViewHolder(itemView)
            }
        }
    }

    class IMGiftItemDiffCallback : DiffUtil.ItemCallback<SocialGiftItem>() {
        override fun areContentsTheSame(oldItem: SocialGiftItem, newItem: SocialGiftItem): Boolean {
            // Relies on SocialGiftItem equality, so any field that differs, including selected,
            // triggers a rebind.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: SocialGiftItem, newItem: SocialGiftItem): Boolean {
            // giftId marks row identity, so two rows sharing a giftId count as the same item.
            return oldItem.giftId == newItem.giftId
        }
    }
}
