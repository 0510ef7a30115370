/*
 * Lets the user choose between a WeChat Pay option and an Alipay option, and keeps the chosen code
 * in payWay for callers to read. selectWx and selectZfb check one view, uncheck the other and set
 * payWay in the same step. Which options show comes from server charge info. The first choice
 * comes from a stored preference read once at construction, with Alipay as the default.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.LayoutPayWayBinding
import com.welvidor.ivp.core.util.ScreenUtils
import util.Logger
import com.welvidor.ivp.core.util.SPUtil
import config.PayWayTypes

class PayWayGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutPayWayBinding.inflate(LayoutInflater.from(context), this, true)
    private val wxPayView = binding.wxPay
    private val zfbPayView = binding.zfbPay
    /**
     * Only a starting value: init replaces it through setPayWay(lastPayWay). If the stored code is
     * neither WX nor ZFB, it stays WX and neither view is marked checked.
     */
    var payWay = PayType.WX.code
        private set

    /**
     * 上次选择的支付方式
     */
    private val lastPayWay = SPUtil.getDefault().getIntOrDefault(
        "SP_KEY_LAST_PAYWAY",
        PayType.ZFB.code
    )

    /**
     * 是否支付宝折扣活动进行中
     */
    private var aliDiscount = false

    /**
     * Codes other than WX and ZFB fall through and leave the current selection unchanged.
     */
    private fun setPayWay(way: Int) {
        when (way) {
            PayType.WX.code -> {
                selectWx()
            }
            PayType.ZFB.code -> {
                selectZfb()
            }
        }
    }

    /**
     * Rearranges the two options side by side. Both widths become 0, so each fills its
     * constraints. WeChat runs from the parent start to Alipay's start, and Alipay runs from
     * WeChat's end to the parent end, 24dp in. The two form a horizontal chain that shares the
     * row. Alipay's XML constraints are cleared first, so only its top, start and end links
     * remain.
     */
    fun applyWidthLayout() {
        var params = wxPayView.layoutParams as LayoutParams
        params.width = 0
        wxPayView.layoutParams = params

        params = zfbPayView.layoutParams as LayoutParams
        params.width = 0
        params.topMargin = 0
        params.marginStart = ScreenUtils.dp2px(context, 24f)
        zfbPayView.layoutParams = params

        val constraintLayout = binding.root
        var set = ConstraintSet()
        set.clone(constraintLayout)
        set.connect(R.id.wx_pay, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(R.id.wx_pay, ConstraintSet.END, R.id.zfb_pay, ConstraintSet.START)
        set.applyTo(constraintLayout)

        set = ConstraintSet()
        set.clone(constraintLayout)
        set.clear(R.id.zfb_pay)
        set.applyTo(constraintLayout)

        set.connect(R.id.zfb_pay, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(R.id.zfb_pay, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.connect(R.id.zfb_pay, ConstraintSet.START, R.id.wx_pay, ConstraintSet.END)
        set.applyTo(constraintLayout)
    }

    /**
     * An option is shown if any display entry enables it. For example, one entry with wxPay "1"
     * and another with zfbPay "1" shows both. The discount flag is set before the stored pay way
     * is reapplied, so selectZfb draws the current discount state.
     */
    fun showChargeInfo(chargeInfo: ChargeTypeResponseBean) {
        var wxvisible = false
        var zfbVisible = false
        for (display in chargeInfo.isDisplay!!) {
            Logger.d(display.toString())
            if (isPayEnabled(display.getWxPay())) {
                wxvisible = true
            }
            if (isPayEnabled(display.getZfbPay())) {
                zfbVisible = true
            }
        }
        setWxVisible(wxvisible)
        setZfbVisible(zfbVisible)
        // 支付宝折扣信息
        aliDiscount = zfbVisible && chargeInfo.showAliDiscount == "1"

        //默认支付宝支付方式
        setPayWay(lastPayWay)
    }

    fun setWxVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the view's slot, so constraints that point at it still
        // hold.
        wxPayView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun selectWx() {
        wxPayView.updateCheckedState(true)
        zfbPayView.updateCheckedState(false)
        payWay = PayType.WX.code
    }

    fun setZfbVisible(visible: Boolean) {
        zfbPayView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun selectZfb() {
        wxPayView.updateCheckedState(false)
        zfbPayView.updateCheckedState(true, aliDiscount)
        payWay = PayType.ZFB.code
    }

    /**
     * Re-enabling reapplies the current payWay, which redraws the checks and any Alipay discount.
     * Disabling detaches the click handler and forces Alipay.
     */
    fun setWxSelectable(selectable: Boolean) {
        if (selectable) {
            wxPayView.setEnable(true)
            setPayWay(payWay)
            wxPayView.setOnClickListener { selectWx() }
        } else {
            wxPayView.setEnable(false)
            wxPayView.setOnClickListener(null)
            selectZfb()
        }
    }

    fun initPayWays() {
        for (payType in PayWayTypes.ALL) {
            setWxVisible(payType == PayType.WX.code)
            setZfbVisible(payType == PayType.ZFB.code)
        }
        setPayWay(lastPayWay)

        // Unchecking either checkbox selects the other option, so one of the two is always checked
        // after a listener fires.
        wxPayView.checkBox.setOnCheckedChangeListener(wxCheckedListener)
        zfbPayView.checkBox.setOnCheckedChangeListener(zfbCheckedListener)
    }

    private val wxCheckedListener =
        CompoundButton.OnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                selectWx()
            } else {
                selectZfb()
            }
        }

    private val zfbCheckedListener =
        CompoundButton.OnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                selectZfb()
            } else {
                selectWx()
            }
        }

    // 监听器初始化之后再初始化支付方式
    init {
        // Property initializers and init blocks run in declaration order. Placed above the
        // listener fields, this block would pass null listeners to the checkboxes.
        initPayWays()
    }

    /**
     * Only the exact string "1" counts as enabled. Null, empty, "0" and any other value all return
     * false.
     */
    fun isPayEnabled(payStatus: String?): Boolean {
        return !payStatus.isNullOrEmpty() && payStatus == "1"
    }

    fun resetViews() {
        wxPayView.applyDarkStyle()
        zfbPayView.applyDarkStyle()
    }
}
