/*
 * Serves two kinds of list from one class: popup menu choices (GiftPopSelectItem) and prize rows
 * (GiftItemInfo). The public constructor that is called fixes viewType at 0 or 1 for the adapter's
 * whole life. Both getItemLayoutId and bindData switch on that field, so one adapter never mixes
 * the two kinds. linkEnabled means something different in each mode.
 */
package app.cyvenix

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.callback.CallbackHub
import app.ui2.CommonUtils
import app.svg.SvgUtils
import com.welvidor.ivp.core.base.BaseListAdapter
import com.welvidor.ivp.core.base.SparseViewHolder
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.sdk.R
import util.AppUtils
import app.border.LifecycleHelper

internal class PopupPrizeAdapter : BaseListAdapter<Any?> {

    private val linkEnabled: Boolean
    private val viewType: Int

    constructor(
        selectitems: List<GiftPopSelectItem>,
        linkEnabled: Boolean
    ) : this(selectitems as MutableList<*>, 0, linkEnabled)

    constructor(prizeData: ArrayList<GiftItemInfo>, linkEnabled: Boolean) : this(prizeData as MutableList<*>, 1, linkEnabled)

    private constructor(prizeData: MutableList<*>, type: Int, linkEnabled: Boolean) : super(prizeData) {
        this.linkEnabled = linkEnabled
        viewType = type
    }

    /**
     * The type argument is ignored, and the layout depends only on the mode chosen at
     * construction.
     */
    override fun getItemLayoutId(type: Int): Int {
        return when (viewType) {
            0 -> { R.layout.ivp_common_chatroom_popmenu_item }
            else -> { R.layout.item_first_recharge_header }
        }
    }

    override fun bindData(holder: SparseViewHolder, position: Int, content: Any?) {
        when (viewType) {
            0 -> {
                val popSelectItem = content as GiftPopSelectItem
                val text = popSelectItem.content
                val textView = holder.findViewCached<TextView>(R.id.tv_item)
                // With linkEnabled, the label goes through CommonUtils.setNickname instead of a
                // plain text assignment.
                if (this.linkEnabled) {
                    CommonUtils.setNickname(textView, text)
                } else {
                    textView.text = text
                }
                // The color is set for both the selected and the unselected case, so a recycled
                // row never keeps the selected color.
                textView.setTextColor(if (popSelectItem.selected) Color.parseColor("#FB596D") else -1)
            }
            else -> {
                val giftItemInfo = content as GiftItemInfo
                // In prize mode, linkEnabled instead sets the item's layout width to -1.
                if (this.linkEnabled) {
                    holder.itemView.layoutParams.width = -1
                }
                giftItemInfo.toString()
                CallbackHub.logInfo()
                val headerImage: ImageView = holder.findViewCached(R.id.prize_image)
                val giftPrice: TextView = holder.findViewCached(R.id.prize_num)
                val tvEL: TextView = holder.findViewCached(R.id.prize_name)

                AppUtils.loadIcon(giftItemInfo.resId, headerImage, giftItemInfo.icon)
                // The amount text depends on prize type. Type 1 wraps num with "+" and "%". Type 7
                // first divides num by 10000 with integer division, so 25000 becomes 2 and 9999
                // becomes 0, then wraps it with "+" and "W". Other types join num with "x".
                giftPrice.text = when (giftItemInfo.type) {
                    1 -> {
                        LifecycleHelper.wrapWithInt(giftItemInfo.num, "+", "%")
                    }
                    7 -> {
                        LifecycleHelper.wrapWithInt(giftItemInfo.num / 10000, "+", "W")
                    }
                    else -> {
                        SvgUtils.concatIntString(giftItemInfo.num, "x")
                    }
                }
                tvEL.text = giftItemInfo.name.resolveString(tvEL.context)
            }
        }
    }
}
