package app.firstcharge

import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of one VipPrizeAdapter row, looked up once and kept in the row's tag.
 */
class PrizeViewHolder {
    lateinit var itemTitle: TextView
    lateinit var originPrice: TextView
    lateinit var nowPrice: TextView
    lateinit var actionButton: TextView
    lateinit var horizontalList: LinearLayout
}
