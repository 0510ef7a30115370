/*
 * Binds a list of RechargeRebateItem rows, each showing an icon, a formatted conch amount, a VIP
 * badge and a collect button. The button's text, color and enabled state come from the item's
 * status, and taps on it go to the optional collectListener with the row position. Callers
 * register the listener through setOnCollectListener or by assigning the field directly.
 */
package com.welvidor.natives.ivp.chatroom.activities

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import carbon.widget.Button
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.common.util.runIfNotFastClick
import com.welvidor.natives.ivp.sdk.R

internal class RechargeRebateAdapter(list: List<RechargeRebateItem>) :
    BaseRecyclerAdapter<RechargeRebateItem>(list) {

    /**
     * When null, button taps are ignored.
     */
    var collectListener: OnCollectListener? = null

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_recharge_rebate
    }

    fun setOnCollectListener(listener: OnCollectListener) {
        collectListener = listener
    }

    override fun bindData(
        holder: RecyclerViewHolder,
        position: Int,
        item: RechargeRebateItem,
    ) {
        val icon: ImageView = holder.getImageView(R.id.iv_item_recharge_rebate_icon)
        val num: TextView = holder.getTextView(R.id.tv_item_recharge_rebate_num)
        val vip: ImageView = holder.getImageView(R.id.iv_item_recharge_rebate_vip)
        val button = holder.getView(R.id.btn_item_recharge_rebate) as Button

        icon.setImageResource(item.icon)
        num.text = mContext.getString(R.string.conch_format, item.conchAmount)
        vip.setImageResource(UserLevelUtils.getVipIcon(item.vip))

        // Status 0 and 2 disable the button so it sends no taps; only 1 lets the user collect. Any
        // other status leaves the button styled as in whatever row this recycled view last showed.
        when (item.status) {
            // 未充值
            0 -> {
                button.text = mContext.getString(R.string.collect)
                button.isEnabled = false
                button.setTextColor(Color.parseColor("#ffb3a7"))
                button.setBackgroundColor(Color.parseColor("#fe4b19"))
            }

            // 未领取
            1 -> {
                button.text = mContext.getString(R.string.collect)
                button.isEnabled = true
                button.setTextColor(Color.WHITE)
                button.setBackgroundResource(R.drawable.recharge_rebate_collect_bg)
            }
            // 已领取
            2 -> {
                button.text = mContext.getString(R.string.collected)
                button.isEnabled = false
                button.setTextColor(Color.parseColor("#ea9e87"))
                button.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        // The position is captured when the row is bound, and fast repeat taps are dropped before
        // they reach the listener.
        button.setOnClickListener {
            runIfNotFastClick(it) { collectListener?.onCollect(it, position) }
        }
    }

    interface OnCollectListener {
        fun onCollect(view: View, position: Int)
    }
}
