package app.family

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

/**
 * Views of one family-mall goods row (ivp_common_item_family_donate_goods_item), looked up once
 * when ItemListAdapter inflates the row and kept in the row's tag.
 */
class GoodsViewHolder {
    var buyButton: Button? = null
    var iconImage: ImageView? = null
    var titleText: TextView? = null
    var benefitTips: TextView? = null
    var limitText: TextView? = null
    var priceText: TextView? = null
    var badgeText: TextView? = null
}
