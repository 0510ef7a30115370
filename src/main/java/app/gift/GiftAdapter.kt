/*
 * Binds a list of SocialGiftItem rows to gift views: each row shows the icon fetched by giftId,
 * the name, a price with a currency label, a selection mark and an optional circle-level tag.
 * ListAdapter diffs each submitted list through GiftDiffCallback. A tap hands the row's position
 * to clickCallback, which moves the selection.
 */
package app.gift

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import app.image2.ImageLoader
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.rongim.R

internal class GiftAdapter(
    private val darkTheme: Boolean,
    private val clickCallback: GiftCallback
) :
    ListAdapter<SocialGiftItem, GiftViewHolder>(GiftDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_im_gift, parent, false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val selectedIcon: ImageView = holder.selectedIcon
        val costView = holder.costView
        val item = getItem(position)

        val iconUrl = android.support.v4.media.LiveRoomUtils.getGiftPngUrl(item.giftId)
        ImageLoader.loadQuietly(holder.giftIcon.context, holder.giftIcon, iconUrl)
        holder.nameView.text = item.name

        // The third format argument is chosen only by useConch, so each item is labelled with its
        // own currency.
        costView.text = costView.context.getString(
            R.string.im_gift_price,
            item.price,
            when {
                item.useConch -> "贝壳"
                else -> "金豆"
            }
        )

        if (item.selected) {
            selectedIcon.visibility = View.VISIBLE
        } else {
            selectedIcon.visibility = View.GONE
        }

        // Colors are set only when darkTheme is true; otherwise the layout's own colors are left
        // in place.
        if (darkTheme) {
            holder.nameView.setTextColor(Color.WHITE)
            holder.costView.setTextColor(Color.WHITE)
            selectedIcon.setBackgroundColor(Color.parseColor("#0D1123"))
        }
        val tagView = holder.tagView
        // A level of 0 or below hides the tag, and higher levels round up to the next even
        // drawable: 3 picks level_4, 6 picks level_6, and 7 or more picks level_8.
        if (item.limitCircleLevel <= 0) {
            tagView.visibility = View.GONE
        } else {
            tagView.visibility = View.VISIBLE
            val drawableId = when {
                item.limitCircleLevel <= 2 -> R.drawable.social_gift_tag_circle_level_2
                item.limitCircleLevel <= 4 -> R.drawable.social_gift_tag_circle_level_4
                item.limitCircleLevel <= 6 -> R.drawable.social_gift_tag_circle_level_6
                else -> R.drawable.social_gift_tag_circle_level_8
            }
            tagView.setImageResource(drawableId)
        }
        // GiftCallback receives the position captured at bind time and uses it to index
        // currentList.
        holder.itemView.setOnClickListener {
            clickCallback(position)
        }
    }
}
