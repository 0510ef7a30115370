/*
 * A settings row inflates its own layout with a title, an optional subtitle and a checkbox, all
 * set from XML attributes when the view is built. Changes to the checkbox are passed to the
 * replaceable onCheckedChange lambda.
 */
package com.welvidor.natives.ivp.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.R
import zf.SettingCheckBoxItemBinding

class SettingCheckBoxItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding = SettingCheckBoxItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    val checkBox: CheckBox get() = binding.settingCheckBox

    var onCheckedChange: ((CompoundButton, Boolean) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingCheckBoxItem)
        // Attributes are read by position, so 2, 1 and 0 must match the order of the entries in
        // R.styleable.SettingCheckBoxItem.
        val title = typedArray.getString(2)
        val subtitle = typedArray.getString(1)
        // TRANSPARENT doubles as the value for an unset color, so a subtitle color set to
        // transparent on purpose is ignored.
        val subtitleColor = typedArray.getColor(0, Color.TRANSPARENT)
        typedArray.recycle()

        binding.title.text = title
        // A null or empty subtitle leaves the subtitle view at the visibility its layout gives it.
        if (!subtitle.isNullOrEmpty()) {
            binding.subtitle.apply {
                visibility = View.VISIBLE
                text = subtitle
                if (subtitleColor != Color.TRANSPARENT) {
                    setTextColor(subtitleColor)
                }
            }
        }

        // Because the nullable lambda is looked up on each change, it can be set after
        // construction, and a null value makes the change go unreported.
        binding.settingCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange?.invoke(buttonView, isChecked)
        }
    }

    /**
     * 禁用 CheckBox 的交互状态
     */
    fun disableCheckBoxInteraction() {
        binding.settingCheckBox.apply {
            // Only taps and focus are turned off here; a call to setChecked still changes the
            // state and still reaches onCheckedChange.
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
