/*
 * Holds one gift row's five child views, looked up once when the holder is built, so binding reads
 * fields instead of searching the view tree.
 */
package app.gift

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.rongim.R

internal class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * GiftAdapter doesn't override getItemViewType, so every row has type 0.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }

    val selectedIcon: ImageView = view.findViewById(R.id.iv_item_im_gift_selected)
    val giftIcon: ImageView = view.findViewById(R.id.iv_item_im_gift_icon)
    val nameView: TextView = view.findViewById(R.id.tv_item_im_gift_name)
    val costView: TextView = view.findViewById(R.id.tv_item_im_gift_cost)
    val tagView: ImageView = view.findViewById(R.id.gift_tag)
}
