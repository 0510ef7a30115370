/*
 * Extensions that stop a CheckBox from taking clicks or focus, and that build two-entry tint lists
 * keyed on the enabled or checked state.
 */
package com.welvidor.ivp.core.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.ColorInt
import com.google.android.material.button.MaterialButton

/**
 * 禁用 CheckBox 的点击交互效果
 */
fun CheckBox.disableInteraction() {
    // With clicks and focus off, taps no longer toggle the box, but code can still set its checked
    // state.
    isClickable = false
    isFocusable = false
    isFocusableInTouchMode = false
}

/**
 * 设置 MaterialButton 单态/多态颜色
 
 * @param enabledColor 响应点击事件颜色
 * @param disabledColor 禁用点击事件颜色
 */
fun MaterialButton.setBackgroundTintColors(@ColorInt enabledColor: Int, @ColorInt disabledColor: Int = Color.parseColor("#D3D3D3")) {
    val colors = intArrayOf(disabledColor, enabledColor)
    // ColorStateList uses the first row that matches. The negated state_enabled row sends disabled
    // buttons to disabledColor and enabled ones to enabledColor, because colors lines up by index
    // with states.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled)
    )
    backgroundTintList = ColorStateList(states, colors)
}

/**
 * 设置RadioButton单态与多态效果
 
 * @param checkedColor 选择颜色
 * @param uncheckedColor 未选择时颜色
 */
fun RadioButton.setRadioTintColors(
    @ColorInt checkedColor: Int,
    @ColorInt uncheckedColor: Int = Color.parseColor("#979797")
) {
    // The negated state_checked row comes first so unchecked buttons get uncheckedColor; the order
    // must stay matched with colors below.
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked)
    )
    val colors = intArrayOf(uncheckedColor, checkedColor)
    buttonTintList = ColorStateList(states, colors)
}
