package app.report2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.sdk.R
import app.recharge.BaseRechargeDialogFragment
import app.recharge.RechargeInfo
import app.ui2.ToastUtils

fun confirmCustomAmount(
    options: MutableList<RechargeInfo>,
    view: RechargeView,
    amountInput: State<TextFieldValue>,
    selectedRecharge: MutableState<RechargeInfo?>,
    payChannelIndex: MutableIntState,
) {
    // Empty or non-numeric text, including a number whose coin count is too large for Int, becomes
    // 0 and gets the "choose amount" toast.
    val amount = amountInput.value.text.toIntOrNull()?.takeIf { it <= Int.MAX_VALUE / 1000 } ?: 0
    if (amountInput.value.text.isEmpty() || amount == 0) {
        ToastUtils.showToast(R.string.imi_toast_charge_chooseamount_nomoney)
    } else if (amount < 10) {
        ToastUtils.showToast(R.string.imi_toast_charge_chooseamount_nomoney_not_enough)
    } else {
        // Coins are the amount times 1000, e.g. 50 becomes 50000.
        val info = RechargeInfo(1, amount, amount * 1000, null)
        selectedRecharge.value = info
        // The last option holds the custom amount
        options[options.size - 1] = info
        view.selectedRecharge = info
        view.customInputVisible.value = false
        val callback = view.callback
        if (callback != null) {
            (callback as BaseRechargeDialogFragment).firstRechargeHeader?.updateAmount(info.amount, info.coin)
        }
        // Amounts above 3000 move the selection off the channel at index 1
        if (amount > 3000) {
            if (payChannelIndex.intValue == 1) {
                payChannelIndex.intValue = 0
            }
        }
    }
}
