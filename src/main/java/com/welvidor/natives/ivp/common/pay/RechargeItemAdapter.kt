/*
 * Binds each RechargeInfo to a view_recharge_item tile. bindData picks the background, stroke and
 * text colours from one of four sets, chosen by the darkTheme flag and item.selected. It then
 * shows either the coin layout (type 0) or the text label (type 1). The gold count picks one of
 * three coin icons and is written in thousands (千) or ten-thousands (万), next to the price and a
 * struck-through original price. setDarkTheme and setCompact only switch their adapter-wide flags
 * on, never off.
 */
package com.welvidor.natives.ivp.common.pay

import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import carbon.widget.ImageView
import com.welvidor.ivp.core.base.BaseRecyclerAdapter
import com.welvidor.ivp.core.base.RecyclerViewHolder
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorAccent
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorBannerBackground
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorDarkBrown
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorDarkNavy
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorHighlight
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorIndicator
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorMutedGray
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorNone
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorPageBackground
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorPrimary
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorSlate
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorTransparent
import com.welvidor.natives.ivp.common.pay.PayThemeKt.colorWhite

/**
 * Binds one RechargeInfo into a recharge tile. The colours depend on the theme and on
 * item.selected.
 */
class RechargeItemAdapter(
    newData: MutableList<RechargeInfo> = ArrayList(),
) : BaseRecyclerAdapter<RechargeInfo>(newData) {

    /**
     * Set by setDarkTheme, and chooses between the dark and light colour sets in bindData.
     */
    private var darkTheme: Boolean = false
    /**
     * While false, bindData fixes the background height at 60 dp; once true, the height from the
     * layout is kept.
     */
    private var compact: Boolean = false

    override fun getItemLayoutId(viewType: Int) = R.layout.view_recharge_item

    @SuppressLint("SetTextI18n")
    override fun bindData(holder: RecyclerViewHolder, position: Int, item: RechargeInfo) {
        val itemRechargeTypeBg = holder.getView<ImageView>(R.id.item_recharge_bg)
        val itemRechargeGoldIcon = holder.getImageView(R.id.item_recharge_gold_icon)
        val tvItemRechargeGoldNum = holder.getTextView(R.id.tv_item_recharge_gold_num)
        val itemRechargeGoldUnit = holder.getTextView(R.id.item_recharge_gold_unit)
        val itemRechargeOriginalPrice = holder.getTextView(R.id.original_price)
        val itemRechargePrice = holder.getTextView(R.id.tv_item_recharge_amount)
        val itemRechargePriceUnit = holder.getTextView(R.id.tv_item_recharge_unit)
        val tvItemRecharge = holder.getTextView(R.id.et_item_recharge)
        // The flag is ORed in, so other paint flags are kept, and setting it again on a recycled
        // view changes nothing.
        itemRechargeOriginalPrice.paintFlags = itemRechargeOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // The four colour sets are dark selected, dark unselected, light selected and light
        // unselected. tvItemRecharge is white in dark and dark navy in light, whatever the
        // selection.
        if (darkTheme) {
            if (item.selected) {
                itemRechargeTypeBg.setBackgroundColor(colorDarkBrown)
                itemRechargeTypeBg.setStroke(colorPrimary)
                tvItemRechargeGoldNum.setTextColor(colorIndicator)
                itemRechargeGoldUnit.setTextColor(colorIndicator)
                itemRechargeOriginalPrice.setTextColor(colorIndicator)
                itemRechargePrice.setTextColor(colorIndicator)
                itemRechargePriceUnit.setTextColor(colorIndicator)
            } else {
                itemRechargeTypeBg.setBackgroundColor(colorSlate)
                itemRechargeTypeBg.setStroke(colorNone)
                tvItemRechargeGoldNum.setTextColor(colorWhite)
                itemRechargeGoldUnit.setTextColor(colorWhite)
                itemRechargeOriginalPrice.setTextColor(colorWhite)
                itemRechargePrice.setTextColor(colorWhite)
                itemRechargePriceUnit.setTextColor(colorWhite)
            }
            tvItemRecharge.setTextColor(colorWhite)
        } else {
            if (item.selected) {
                itemRechargeTypeBg.setBackgroundColor(colorBannerBackground)
                itemRechargeTypeBg.setStroke(colorAccent)
                tvItemRechargeGoldNum.setTextColor(colorHighlight)
                itemRechargeGoldUnit.setTextColor(colorHighlight)
                itemRechargeOriginalPrice.setTextColor(colorHighlight)
                itemRechargePrice.setTextColor(colorHighlight)
                itemRechargePriceUnit.setTextColor(colorHighlight)
            } else {
                itemRechargeTypeBg.setBackgroundColor(colorPageBackground)
                itemRechargeTypeBg.setStroke(colorTransparent)
                tvItemRechargeGoldNum.setTextColor(colorDarkNavy)
                itemRechargeGoldUnit.setTextColor(colorDarkNavy)
                itemRechargeOriginalPrice.setTextColor(colorMutedGray)
                itemRechargePrice.setTextColor(colorMutedGray)
                itemRechargePriceUnit.setTextColor(colorMutedGray)
            }
            tvItemRecharge.setTextColor(colorDarkNavy)
        }

        if (!compact) {
            itemRechargeTypeBg.updateLayoutParams { height = 60.intDpToPx() }
        }

        // type 0 shows the gold icon, amount and price, and 1 shows only tvItemRecharge. Any
        // other value hides all of these.
        itemRechargeGoldIcon.isVisible = item.type == 0
        tvItemRechargeGoldNum.isVisible = item.type == 0
        itemRechargeGoldUnit.isVisible = item.type == 0
        itemRechargePrice.isVisible = item.type == 0
        itemRechargePriceUnit.isVisible = item.type == 0
        tvItemRecharge.isVisible = item.type == 1

        val gold = item.gold
        when {
            // There are three icon tiers: up to 50000, up to 200000, and above that. For example,
            // 120000 takes recharge_gold2. The icon is set even on type 1 tiles, where it is
            // hidden.
            gold <= 50000 -> {
                itemRechargeGoldIcon.setImageResource(com.welvidor.natives.ivp.resource.R.drawable.recharge_gold1)
            }
            gold <= 200000 -> {
                itemRechargeGoldIcon.setImageResource(com.welvidor.natives.ivp.resource.R.drawable.recharge_gold2)
            }
            else -> {
                itemRechargeGoldIcon.setImageResource(com.welvidor.natives.ivp.resource.R.drawable.recharge_gold3)
            }
        }

        // Worked values: 5000 gives prefix 0 and shows "5" 千. 5500 also shows "5", because the
        // integer division drops the remainder. 30000 shows "3" 万, and 15000, not a multiple of
        // 10000, shows "1.5" 万.
        val prefix = gold / 10000
        if (prefix == 0) {
            tvItemRechargeGoldNum.text = (gold / 1000).toString()
            itemRechargeGoldUnit.text = "千"
            itemRechargeGoldUnit.textSize = 10f
        } else {
            if (gold % 10000 == 0) {
                tvItemRechargeGoldNum.text = prefix.toString()
            } else {
                tvItemRechargeGoldNum.text = (gold.toFloat() / 10000).toString()
            }
            itemRechargeGoldUnit.text = "万"
            itemRechargeGoldUnit.textSize = 12f
        }

        // Visibility depends only on originalAmount, not on type, so it can appear on a type 1
        // tile; the text is set either way.
        itemRechargeOriginalPrice.isVisible = item.originalAmount != null
        itemRechargeOriginalPrice.text = "￥${item.originalAmount}"
        itemRechargePrice.text = "￥${item.amount}"
    }

    /**
     * Neither setter rebinds the rows, so only items bound after the call pick up the change.
     */
    fun setDarkTheme() {
        darkTheme = true
    }

    fun setCompact() {
        compact = true
    }
}
