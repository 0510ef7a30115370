/*
 * Serves two unrelated lists from one BaseAdapter, chosen by which constructor runs: mode 0 shows
 * family mall goods from goodsList, and mode 1 shows ten VIP grade rows driven by statusList. Each
 * getView branch inflates its own layout and caches child views in a holder stored in the row's
 * tag. Mode 0 buy buttons dispatch through DispatchClickListener, and mode 1 claim buttons through
 * RollerItemClickListener with this adapter.
 */
package app.family

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.chatroom.DispatchClickListener
import app.firstcharge.GradeViewHolder
import app.roller.RollerItemClickListener
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.NetFamilyGoods
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.family.IvpFamilyMallActivity
import com.welvidor.natives.ivp.sdk.R as SdkR

class ItemListAdapter : BaseAdapter {
    /**
     * Set to 0 or 1 by the constructor; every override switches on it.
     */
    val mode: Int
    var ctx: Context? = null
    /**
     * Only the mall constructor initialises it, so getCount and getItem read it only in mode 0.
     */
    lateinit var goodsList: List<NetFamilyGoods>
    /** Mode 0: the mall screen. Mode 1: the grade row's claim callback (a LambdaDispatcher). */
    var activity: Any? = null
    /**
     * One status per grade row, read by position in mode 1; it needs at least ten entries because
     * getCount returns 10.
     */
    var statusList: ArrayList<Int>? = null
    /**
     * Shown as the badge on the bundled goods icons (giftSn 1 to 3).
     */
    var familyIconName: String = ""

    constructor(activity: IvpFamilyMallActivity) : super() {
        this.mode = 0
        this.activity = activity
        // Starts empty so getCount returns 0 until resetData supplies goods.
        goodsList = listOf<Nothing>()
        familyIconName = ""
    }

    constructor(context: Context, statusList: ArrayList<Int>) : super() {
        this.mode = 1
        ctx = context
        this.statusList = statusList
    }

    /** Shows [list] as the mall's goods (mode 0). */
    fun resetData(list: List<NetFamilyGoods>) {
        goodsList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        when (mode) {
            0 -> return goodsList.size
        }
        // Mode 1 always shows ten grade rows, VIP2 through VIP10 and then SVIP.
        return 10
    }

    override fun getItem(position: Int): NetFamilyGoods? {
        when (mode) {
            // An empty list yields null; a position past a non-empty list still throws.
            0 -> return if (goodsList.isEmpty()) {
                null
            } else {
                goodsList.get(position)
            }
        }
        // Mode 1 rows have no backing item.
        return null
    }

    override fun getItemId(position: Int): Long {
        when (mode) {
            0 -> return position.toLong()
        }
        return 0L
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        when (mode) {
            0 -> {
                // In mode 0 activity holds the mall activity, whose strings format the labels
                // below.
                val ctx = activity as IvpFamilyMallActivity
                var view = convertView
                val holder: GoodsViewHolder
                // Recycled rows reuse the holder from the tag instead of repeating findViewById.
                if (view == null) {
                    view = View.inflate(parent.context, R.layout.ivp_common_item_family_donate_goods_item, null)
                    holder = GoodsViewHolder()
                    holder.buyButton = view.findViewById<View>(R.id.goods_buy_btn) as Button
                    holder.iconImage = view.findViewById<View>(R.id.goods_item_icon_iv) as ImageView
                    holder.titleText = view.findViewById<View>(R.id.goods_title_tv) as TextView
                    holder.benefitTips = view.findViewById<View>(R.id.goods_benefit_tips) as TextView
                    holder.limitText = view.findViewById<View>(R.id.goods_buying_limit_tv) as TextView
                    holder.priceText = view.findViewById<View>(R.id.goods_price_tv) as TextView
                    holder.badgeText = view.findViewById<View>(R.id.family_icon_badge_name_tv) as TextView
                    view.tag = holder
                } else {
                    holder = view.tag as GoodsViewHolder
                }

                // Non-null because getView is only asked for positions below getCount, which is
                // nonzero only when goodsList has items.
                val goods = getItem(position)!!
                holder.titleText!!.text = goods.giftName

                holder.benefitTips!!.text = goods.giftDesc
                // A negative buyRestrict means no purchase limit; otherwise the label shows the
                // bought count against the limit, for example 2 and 5.
                if (goods.buyRestrict < 0) {
                    holder.limitText!!.setText(SdkR.string.imi_donate_buy_no_limit_txt)
                } else {
                    holder.limitText!!.text = String.format(
                        ctx.getString(SdkR.string.imi_donate_buy_limit_txt),
                        goods.hasByNum, goods.buyRestrict
                    )
                }
                holder.priceText!!.text = String.format(
                    ctx.getString(SdkR.string.imi_donate_buy_price),
                    goods.goldValue, goods.contributePoint
                )
                // Goods numbered above 3 load a remote image and hide the badge; 1 to 3 use
                // bundled icons with the family name badge, and other values keep whatever image
                // the recycled row had.
                if (goods.giftSn > 3) {
                    holder.iconImage!!.let {
                        try {
                            // Exceptions thrown while setting up the Glide request are printed,
                            // and the rest of the row still binds.
                            Glide.with(it).load(goods.giftImgUrl).into(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    holder.badgeText!!.visibility = View.INVISIBLE
                } else {
                    holder.badgeText!!.visibility = View.VISIBLE
                    holder.badgeText!!.text = familyIconName
                    when (goods.giftSn) {
                        1 -> holder.iconImage?.setImageResource(R.drawable.ivp_common_family_mall_item_icon_1)
                        2 -> holder.iconImage?.setImageResource(R.drawable.ivp_common_family_mall_item_icon_2)
                        3 -> holder.iconImage?.setImageResource(R.drawable.ivp_common_family_mall_item_icon_3)
                    }
                }
                holder.buyButton!!.setOnClickListener(DispatchClickListener(3, ctx, goods))
                return view
            }
        }
        // Mode 1 path: ctx was set by the grade constructor.
        val ctx2 = ctx!!
        var view = convertView
        val holder: GradeViewHolder
        if (null == view) {
            view = View.inflate(parent.context, SdkR.layout.ivp_pay_grade_charge_item_layout, null)!!
            holder = GradeViewHolder()
            holder.titleText = view.findViewById(SdkR.id.item_title_tv)
            holder.button = view.findViewById(SdkR.id.gain_gift_pkg_item_btn)
            holder.icon1 = view.findViewById(SdkR.id.item_iv_1)
            holder.icon2 = view.findViewById(SdkR.id.item_iv_2)
            holder.icon3 = view.findViewById(SdkR.id.item_iv_3)
            holder.icon4 = view.findViewById(SdkR.id.item_iv_4)
            holder.icon5 = view.findViewById(SdkR.id.item_iv_5)
            view.tag = holder
        } else {
            holder = view.tag as GradeViewHolder
        }

        val textView = holder.titleText // 头衔
        val button = holder.button // 领取按钮
        // Position 0 maps to level 2, so position 9 gives index 11, which is labelled SVIP.
        val index = position + 2
        // The same level selects the drawable state of all five icons.
        holder.icon1.setImageLevel(index)
        holder.icon2.setImageLevel(index)
        holder.icon3.setImageLevel(index)
        holder.icon4.setImageLevel(index)
        holder.icon5.setImageLevel(index)
        if (index == 11) {
            textView.text = "SVIP"
        } else {
            textView.text = "VIP$index"
        }
        // -1 means not reached, 0 means claimable (button enabled, title highlighted), and 1 or
        // any other value shows as already claimed.
        when (statusList!![position]) {
            -1 -> {
                button.text = ctx2.getString(SdkR.string.imi_festival_not_complete)
                button.isEnabled = false
                textView.isSelected = false
            }
            0 -> {
                button.text = ctx2.getString(SdkR.string.imi_festival_obtain_benefit)
                button.isEnabled = true
                textView.isSelected = true
            }
            1 -> {
                button.text = ctx2.getString(SdkR.string.imi_festival_obtained_benefit)
                button.isEnabled = false
                textView.isSelected = false
            }
            else -> {
                button.text = ctx2.getString(SdkR.string.imi_festival_obtained_benefit)
                button.isEnabled = false
                textView.isSelected = false
            }
        }

        // The listener receives the row position, the grade index and this adapter.
        button.setOnClickListener(RollerItemClickListener(position, index, 1, this))
        return view
    }
}
