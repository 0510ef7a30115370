/*
 * Turns membership-level data into 11 fixed list rows, VIP1 to VIP10 plus SVIP, each with a title,
 * original and current price, a buy button and a horizontal strip of gift images. Per-row status
 * codes and gift packs are copied from the model when the adapter is built, and the prices come
 * from two string-array resources loaded once in init. getView reuses rows through a holder kept
 * in the view tag. It then sets the button text, enabled state and title selection from the row's
 * status, rebuilds the image strip, and installs a click handler that either passes the row
 * position to clickListener or shows a hint toast.
 */
package com.welvidor.natives.ivp.common.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.sdk.R

internal class SupremacyListViewAdapter(
    private val context: Context,
    model: SuperUIModel,
) : BaseAdapter() {

    /**
     * getView reads this by position for each of the 11 rows, so it needs at least 11 entries;
     * packs, prizeNow and prizeOrigin have the same requirement.
     */
    private var statuses: ArrayList<Int> = ArrayList(model.infoList)
    private var packs: ArrayList<SuperPack> = ArrayList(model.packList)
    /**
     * For example, nextVipLevel 4 gives 3, so VIP1 to VIP3 count as unlocked.
     */
    private var unlockedLevel = model.nextVipLevel - 1
    /**
     * It receives the zero-based row position, not position + 1.
     */
    var clickListener: ((level: Int) -> Unit)? = null

    private var prizeNow: Array<String>
    private var prizeOrigin: Array<String>

    /**
     * Caches the row's child views so that a recycled row skips findViewById.
     */
    inner class SupremacyViewHolder(itemView: View) {
        var titleView: TextView
        var originPriceView: TextView
        var nowPriceView: TextView
        var buyButton: TextView
        var giftList: LinearLayout

        init {
            titleView = itemView.findViewById(R.id.item_title_tv)
            originPriceView = itemView.findViewById(R.id.prize_origin_tv)
            nowPriceView = itemView.findViewById(R.id.prize_now_tv)
            buyButton = itemView.findViewById(R.id.gain_gift_pkg_item_btn)
            giftList = itemView.findViewById(R.id.item_horizontal_list)
        }
    }

    init {
        prizeNow = context.resources.getStringArray(R.array.imi_vip_valuable_gift_prize_now)
        prizeOrigin = context.resources.getStringArray(R.array.imi_vip_valuable_gift_prize_origin)
    }

    override fun getCount(): Int {
        // Fixed at ten VIP rows plus the SVIP row, whatever the sizes of the model lists.
        return 11
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var result: View? = convertView
        var holder: SupremacyViewHolder? = null
        // A row is inflated only when there is no recycled view, and its holder is stored in the
        // tag so that reuse can fetch it back.
        if (result == null) {
            result =
                View.inflate(parent.context, R.layout.ivp_pay_valuable_charge_item_layout, null)
            holder = SupremacyViewHolder(result!!)
            result.tag = holder
        } else {
            holder = result.tag as SupremacyViewHolder
        }
        // Position 10 gives level 11, which is titled "SVIP" instead of "VIP11".
        val level = position + 1
        if (level == 11) {
            holder.titleView.text = "SVIP"
        } else {
            holder.titleView.text = "VIP$level"
        }
        val status = statuses[position]
        holder.originPriceView.text = prizeOrigin[position]
        holder.nowPriceView.text = prizeNow[position]
        when (status) {
            // Cannot be bought; the button stays enabled for levels within the unlocked range
            -1 -> {
                holder.buyButton.text = context.getString(R.string.imi_cant_buy)
                // With unlockedLevel 3, a -1 row at level 3 stays enabled and selected, while a -1
                // row at level 6 is disabled and unselected.
                if (level <= unlockedLevel) {
                    holder.buyButton.isEnabled = true
                    holder.titleView.isSelected = true
                } else {
                    holder.buyButton.isEnabled = false
                    holder.titleView.isSelected = false
                }
            }

            // Current level is available to buy
            0 -> {
                holder.buyButton.text = context.getString(R.string.imi_buy)
                holder.buyButton.isEnabled = true
                holder.titleView.isSelected = true
            }

            // Current level has been bought
            1 -> {
                holder.buyButton.text = context.getString(R.string.imi_have_bought)
                holder.buyButton.isEnabled = false
                holder.titleView.isSelected = false
            }

            else -> {
                holder.buyButton.text = context.getString(R.string.imi_have_bought)
                holder.buyButton.isEnabled = false
                holder.titleView.isSelected = false
            }
        }
        // A recycled row may still hold the previous row's images, so the strip is cleared before
        // it is refilled.
        holder.giftList.removeAllViews()
        val listUrls = packs[position].imgResource
        val widthHeight = context.resources.getDimensionPixelSize(R.dimen.imi_charge_item_iv_width_height)
        // A single square params object with only a left margin is shared by every image added to
        // this row.
        val params = LinearLayout.LayoutParams(
            widthHeight,
            widthHeight
        )
        params.setMargins(context.resources.getDimensionPixelSize(R.dimen.imi_charge_item_iv_marginLeft), 0, 0, 0)
        for (index in listUrls.indices) {
            val imageUrl = listUrls[index]
            val imageView = ImageView(context)
            BitmapHelper.loadImageWithPlaceholder(
                context,
                imageView,
                imageUrl,
                R.drawable.ivp_gift_place_holder
            )
            holder.giftList.addView(imageView, params)
        }
        // The listener is replaced on each bind, so it captures this row's status and level rather
        // than stale values from a recycled row.
        holder.buyButton.setOnClickListener {
            // Buyable levels and levels above the unlocked one go to the listener,
            // otherwise the level requirement hint is shown
            if (status == 0 || level > unlockedLevel) {
                clickListener?.invoke(position)
            } else {
                ToastUtil.showShortResource(R.string.imi_obtain_requirement_save_level_hint)
            }
        }
        return result
    }
}
