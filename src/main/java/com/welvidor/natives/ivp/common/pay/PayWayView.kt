/*
 * A selectable payment-method row that inflates its own layout and picks an icon and label for the
 * WX or ZFB code read from XML attributes. The initial selection also comes from XML. The checked
 * and darkMode fields are shared state: updateCheckedState stores the selection and syncs the
 * checkbox, and applyDarkStyle restyles the label and then reapplies both the checked state and
 * the checkbox drawable so they match the dark look.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.natives.ivp.resource.R as ResourceR
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.pay.PayType
import util.PayDiscountConfig

class PayWayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val root: View = LayoutInflater.from(context).inflate(R.layout.view_pay_way, this)
    private val payIcon: ImageView = root.findViewById(R.id.pay_icon)
    private val payName: TextView = root.findViewById(R.id.pay_name)
    private val payDiscount: TextView = root.findViewById(R.id.pay_discount)
    private val zfbDiscount: TextView = root.findViewById(R.id.zfb_discount)
    val checkBox: CheckBox = root.findViewById(R.id.pay_way_checkBox)

    private var checked: Boolean = false

    private var darkMode: Boolean = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PayWayView)
        // Defaults to the WX code when the attribute is not set. A code matching neither branch
        // leaves strId and drawableId at 0.
        val payType = ta.getInt(R.styleable.PayWayView_pay_type, PayType.WX.code)
        checked = ta.getBoolean(R.styleable.PayWayView_pay_selected, false)
        updateCheckedState(checked)

        var strId = 0
        var drawableId = 0
        when {
            payType == PayType.WX.code -> {
                strId = ResourceR.string.imi_charge_type_wx
                drawableId = ResourceR.drawable.recharge_wx_icon
            }
            payType == PayType.ZFB.code -> {
                strId = ResourceR.string.imi_charge_type_zfb
                drawableId = ResourceR.drawable.recharge_zfb_icon
            }
        }
        // Recycled only after both attributes are read, since a recycled TypedArray must not be
        // read again.
        ta.recycle()
        val open = PayDiscountConfig.isEnabled()
        payIcon.setImageResource(drawableId)
        payName.text = context.getString(strId)
        // The discount label follows the global PayDiscountConfig switch, which is read only once,
        // at construction.
        payDiscount.visibility = if (open) View.VISIBLE else View.GONE
        updateButtonDrawable()
    }

    fun updateButtonDrawable() {
        if (darkMode) {
            checkBox.setButtonDrawable(R.drawable.recharge_pay_cb_dark)
        } else {
            checkBox.setButtonDrawable(R.drawable.recharge_pay_cb_light)
        }
    }

    fun setEnable(enable: Boolean) {
        checkBox.isEnabled = enable
    }

    /**
     * darkMode is set before updateButtonDrawable runs, so the dark checkbox drawable is the one
     * chosen. The label becomes white text at 12sp.
     */
    fun applyDarkStyle() {
        payName.setTextColor(Color.WHITE)
        payName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        darkMode = true
        updateCheckedState(checked)
        updateButtonDrawable()
    }

    /**
     * isShowZfbCheap defaults to false, so every call that omits it, including the ones from init
     * and applyDarkStyle, hides the ZFB discount label. The checkbox is written only when its
     * state differs from the requested one.
     */
    fun updateCheckedState(checked: Boolean, isShowZfbCheap: Boolean = false) {
        this.checked = checked
        zfbDiscount.visibility = if (isShowZfbCheap) View.VISIBLE else View.GONE
        if (checkBox.isChecked != checked) {
            checkBox.isChecked = checked
        }
    }
}
