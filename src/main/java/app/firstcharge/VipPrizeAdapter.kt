/*
 * Fills a fixed list of eleven VIP rows, VIP1 to VIP10 and then SVIP, from a SuperUIModel and two
 * string-array price resources. getView reuses rows through a PrizeViewHolder kept in the view
 * tag. It picks the button text, enabled state and title highlight from the row's infoList code,
 * and rebuilds the row's icon strip from packList. Each button gets a new PrizeClickListener with
 * that row's code, level, this adapter and position.
 */
package app.firstcharge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.image2.ImageLoader
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import com.welvidor.natives.ivp.sdk.R

class VipPrizeAdapter(
    private val context: Context,
    model: SuperUIModel,
) :
    BaseAdapter() {

    /**
     * Copied into new lists at construction, so later changes to the model's lists are not seen
     * here.
     */
    private val infoList = ArrayList<Int>(model.infoList)
    private val packList = ArrayList<SuperPack>(model.packList)
    /**
     * Shifted down by one so it can be compared with the 1-based level in getView. For example, a
     * model nextVipLevel of 5 gives 4, so levels 1 to 4 can be enabled for code -1.
     */
    private val nextVipLevel = model.nextVipLevel - 1
    private val oPrices = context.resources
        .getStringArray(R.array.imi_vip_valuable_gift_prize_origin)
    private val nPrices = context.resources
        .getStringArray(R.array.imi_vip_valuable_gift_prize_now)

    var onChangeListener: ((Int) -> Unit)? = null

    /**
     * The count is fixed, so infoList, packList, oPrices and nPrices each need at least 11
     * entries. A shorter one throws an index error on the first missing row.
     */
    override fun getCount(): Int = 11

    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {


        val view: View
        val holder: PrizeViewHolder
        // A new row gets its holder stored in the tag. A recycled row reads the holder back, so
        // every field below must be set again on each bind.
        if (convertView == null) {
            view = View.inflate(parent.context, R.layout.ivp_pay_valuable_charge_item_layout, null)
            holder = PrizeViewHolder()

            holder.itemTitle = view.findViewById(R.id.item_title_tv)
            holder.originPrice = view.findViewById(R.id.prize_origin_tv)
            holder.nowPrice = view.findViewById(R.id.prize_now_tv)
            holder.actionButton = view.findViewById(R.id.gain_gift_pkg_item_btn)
            holder.horizontalList = view.findViewById(R.id.item_horizontal_list)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as PrizeViewHolder
        }

        val container = holder.horizontalList
        val itemTitle = holder.itemTitle
        val actionBut = holder.actionButton


        val level = position + 1
        // Position 10 (level 11) is the last row and gets the SVIP title instead of a number.
        if (level == 11) {
            itemTitle.text = "SVIP"
        } else {
            itemTitle.text = "VIP$level"
        }
        val type = infoList[position]
        holder.originPrice.text = oPrices[position]
        holder.nowPrice.text = nPrices[position]

        // -1 shows the can't-buy text, enabled only up to nextVipLevel. 0 shows buy and is always
        // enabled. 1 and any other code show bought and are disabled. The title's selected state
        // always matches the button's enabled state.
        when (type) {
            -1 -> {
                actionBut.text = context.getString(R.string.imi_cant_buy)
                if (level <= nextVipLevel) {
                    actionBut.isEnabled = true
                    itemTitle.isSelected = true
                } else {
                    actionBut.isEnabled = false
                    itemTitle.isSelected = false
                }

            }
            0 -> {
                actionBut.text = context.getString(R.string.imi_buy)
                actionBut.isEnabled = true
                itemTitle.isSelected = true
            }
            1 -> {
                actionBut.text = context.getString(R.string.imi_have_bought)
                actionBut.isEnabled = false
                itemTitle.isSelected = false
            }
            else -> {
                actionBut.text = context.getString(R.string.imi_have_bought)
                actionBut.isEnabled = false
                itemTitle.isSelected = false

            }
        }

        // A recycled row still holds the images of its last position, so they are removed before
        // adding this row's icons.
        container.removeAllViews()

        val list = packList[position].imgResource
        val densityDpi = context.resources
            .getDimensionPixelSize(R.dimen.imi_charge_item_iv_width_height)

        val repeatCount = list.size

        // One LayoutParams is shared by every icon in the row. Each icon is a square with sides
        // equal to the item dimension, and all get the same left margin.
        val layoutParams = LinearLayout.LayoutParams(densityDpi, densityDpi)
        val marginLeft = context.resources
            .getDimensionPixelSize(R.dimen.imi_charge_item_iv_marginLeft)
        layoutParams.setMargins(marginLeft, 0, 0, 0)
        for (i in 0 until repeatCount) {
            val image = ImageView(context)
            ImageLoader.loadQuietlyWithPlaceholder(context,
                image,
                list[i],
                placeholderRes = R.drawable.ivp_gift_place_holder)
            container.addView(image, layoutParams)
        }

        // The listener is replaced on every bind so that a recycled row does not act with the code
        // or level of its old position.
        actionBut.setOnClickListener(PrizeClickListener(type, level, this, position))

        return view
    }
}
