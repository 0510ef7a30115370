/*
 * Styles carbon TextViews either as small outlined decoration tags or as plain gold-bean price
 * labels, and gives any View a background colour that cycles with its list position. The two
 * TextView functions each overwrite the compound drawable, text colour, stroke and padding that
 * the other sets. Corner radius and text size are set only by the decoration style.
 */
package com.welvidor.natives.ivp.user

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import carbon.widget.TextView
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.ivp.core.util.setVisible
import com.welvidor.natives.ivp.resource.R

/**
 * 设置装饰文字的样式、颜色和边框；文字为空时隐藏。
 *
 * @param from 装饰文本
 * @param lightNumberType 类型：1=粉色，2=紫色，其他=灰蓝色
 */
fun TextView.applyDecorationText(from: String, lightNumberType: Int) {
    setVisible(from.isNotEmpty())
    // Empty text hides the view and returns before any styling, so whatever style the view had
    // stays on it while hidden.
    if (from.isEmpty()) return

    text = from
    // Clears any start drawable, such as the gold icon that applyGoldPrice puts there.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

    val color = when (lightNumberType) {
        1 -> Color.parseColor("#F73DA2") // 粉色
        2 -> Color.parseColor("#BF24D7") // 紫色
        else -> Color.parseColor("#ACBCE0") // 灰蓝色
    }

    setTextColor(color)
    setTextSize(COMPLEX_UNIT_SP, 9f)
    setStroke(ColorStateList.valueOf(color))
    strokeWidth = intDpToPxFloat(1)
    val padH = intDpToPx(4)
    val padV = intDpToPx(1)
    setPadding(padH, padV, padH, padV)
    cornerRadius = intDpToPxFloat(3)
}

/**
 * 显示纯金豆价格（无装饰边框）。
 */
fun TextView.applyGoldPrice(price: Int) {
    setVisible(true)
    text = "$price 金豆"
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.recharge_gold1, 0, 0, 0)
    setTextColor(Color.parseColor("#FFB700"))
    // A transparent stroke of width 0 removes the outline that applyDecorationText draws, but its
    // 9sp size and corner radius are not reset.
    setStroke(ColorStateList.valueOf(Color.TRANSPARENT))
    strokeWidth = 0f
    setPadding(0, 0, 0, 0)
}

/**
 * 按位置设置循环背景色。
 */
fun View.applyRandomBackground(position: Int) {
    val randomBackgroundColors = arrayListOf(
        Color.parseColor("#CBEDFF"),
        Color.parseColor("#FEECCE"),
        Color.parseColor("#FFDADF"),
        Color.parseColor("#F2D8F6"),
        Color.parseColor("#CBECF2"),
    )
    // The index wraps over the five colours, so position 7 gives 7 % 5 = 2, the third colour;
    // position must not be negative, or the index is negative and the lookup throws.
    setBackgroundColor(randomBackgroundColors[position % randomBackgroundColors.size])
}
