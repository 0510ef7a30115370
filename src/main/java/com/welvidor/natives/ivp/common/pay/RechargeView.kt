/*
 * A FrameLayout that hosts a Compose RechargeUi and keeps its whole state in flows. Theme and
 * style come from XML attributes, pay info and extra info are set by the host, and the pay method,
 * selected item, agreement and loading flags are changed by the UI. Each flow is collected as
 * Compose state, so setting a value from either side redraws the UI. Key events from the UI go out
 * on events, and dismissal goes to the listener. rechargeInfo holds the default or chosen tier,
 * derived from the saved pay index and the current pay method.
 */
package com.welvidor.natives.ivp.common.pay

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import app.recharge.RechargeInfo
import app.recharge.RechargeUi
import app.recharge.SelectionListener
import app.recharge.buildPriceList
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
class RechargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_RechargeView(context, attrs, 0) {

    /** Android app default shared preferences. */
    @DefaultPrefs @Inject lateinit var sp: SharedPreferences

    val payInfo = MutableStateFlow<ChargeTypeResponseBean?>(null)
    val additionalInfo = MutableStateFlow<RechargeAdditionalInfo?>(null)
    val darkTheme = MutableStateFlow(false)
    val dialogStyle = MutableStateFlow(false)
    var listener: OnRechargeListener? = null
    var rechargeInfo = RechargeInfo()

    /**
     * Read once at construction; later changes to the preference are not seen by this field.
     */
    var showProtocolDialog = sp.getBoolean("show_protocol_dia", false)

    val agreementStatus = MutableStateFlow(false)

    val selectedPayMethod = MutableStateFlow(CommonUtils.hasRecharged())

    val selectedItem = MutableStateFlow<RechargeInfo?>(null)

    val loading = MutableStateFlow(false)

    /**
     * With no replay and one buffer slot, tryEmit from the UI succeeds without suspending while a
     * collector is slow; with no collectors, emitted values are dropped.
     */
    val events: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1)

    init {
        // Both flags default to false, and recycle releases the TypedArray once it has been read.
        context.obtainStyledAttributes(attrs, R.styleable.RechargeView, 0, 0).apply {
            darkTheme.value = getBoolean(R.styleable.RechargeView_dark_theme, false)
            dialogStyle.value = getBoolean(R.styleable.RechargeView_dialog_style, false)
            recycle()
        }
        // Runs before the Compose view is added, so rechargeInfo already holds the saved tier.
        updateRechargeInfo()
        addView(
            ComposeView(context).apply {
                setContent {
                    RechargeUi(
                        darkTheme = darkTheme.collectAsState().value,
                        dialogStyle = dialogStyle.collectAsState().value,
                        payInfo = payInfo.collectAsState().value,
                        selectedPayMethod = selectedPayMethod.collectAsState().value,
                        onSelectedPayMethodChange = { selectedPayMethod.value = it },
                        selectedItem = selectedItem.collectAsState().value,
                        onSelectedItem = { selectedItem.value = it },
                        onDismiss = { listener?.onDismiss() },
                        onKeyEvent = { events.tryEmit(it) },
                        loading = loading.collectAsState().value,
                        additionalInfo = additionalInfo.collectAsState().value,
                        agreementStatus = agreementStatus.collectAsState().value,
                        onAgreementStatusChanged = { agreementStatus.value = it },
                    )
                }
            },
        )
    }

    /** After a recharge: the pay index saved by the payment is read again. */
    fun refresh() = updateRechargeInfo()

    /**
     * The price list depends on the current pay method, and the saved pay_index (default 2) picks
     * a tier. An index out of range falls back to entry 2, so the list needs at least three
     * entries. For example, a tier of (30, 36) gives amount 30, gold 30000 and originalAmount 36.
     */
    private fun updateRechargeInfo() {
        val selectedPayMethod = selectedPayMethod.value
        val buttonList = buildPriceList(selectedPayMethod)
        val index = sp.getInt("pay_index", 2)
        val (diamond, originalPrice) = (buttonList.getOrNull(index) ?: buttonList[2])
        rechargeInfo = RechargeInfo(type = 0, amount = diamond, gold = diamond * 1000, originalAmount = originalPrice)
    }

    /**
     * What a host hears from this view; each host overrides the calls it takes (the room's dialog,
     * the mine page's dialog and the recharge page each take a different set).
     */
    interface OnRechargeListener : SelectionListener {
        override fun onValueChanged(oldValue: Int, newValue: Int) {}
        fun onDismiss() {}
        fun onRechargeClosed() {}
        fun onRechargeSelected(chargeId: Int, amount: Int) {}
        fun onCustomRecharge(chargeId: Int) {}
        fun onPayClick(payType: Int, amount: Int) {}
        fun onCustomInputRequested(currentAmount: Int) {}
        fun onHelpClick() {}
        fun onOtherAmountSelected(selectedAmount: Int) {}
        fun onRechargeClick(amount: Int, payType: Int) {}
        fun onRechargeInfoSelected(rechargeInfo: com.welvidor.natives.ivp.common.pay.RechargeInfo) {}
        fun onRechargeInfoChanged(rechargeInfo: com.welvidor.natives.ivp.common.pay.RechargeInfo) {}
    }

    /** Selects an amount of the host's choosing as the current item; gold is 1000 times it, as for a tier. */
    fun selectAmount(amount: Int) {
        // type and originalAmount keep RechargeInfo's defaults here, and setting selectedItem
        // redraws the UI with this item.
        rechargeInfo = RechargeInfo(amount = amount, gold = amount * 1000)
        selectedItem.value = rechargeInfo
    }

    fun setAdditionalInfo(additionalInfo: RechargeAdditionalInfo) {
        this.additionalInfo.value = additionalInfo
    }

    fun setPayInfo(info: ChargeTypeResponseBean) {
        payInfo.value = info
        // Agreement status becomes true only for 1; any other value, 0 included, sets it false.
        agreementStatus.value = info.rechargeAgreementStatus == 1
    }
}
