/*
 * Handles a successful reply to one of two settings changes, chosen by kind: 0 is the no-rank
 * setting, and any other value is the payment currency. A result of 0 applies and persists the
 * choice given by payType, 1 and 2 show an error toast, and other results do nothing.
 */
package app.gift2

import com.welvidor.ivp.core.api.model.IMResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.ivp.core.pay.IvpCurrency as GiftSelectionState
import app.ui2.LogHolder
import app.ui2.SharedPrefs
import app.ui2.ToastUtils

class ImPayResultCallback(
    val kind: Int,
    val viewModel: WalletViewModel,
    val payType: Int,
) : (HttpResult.Success<*>) -> Unit {
    override fun invoke(res: HttpResult.Success<*>) {
        if (kind == 0) {
            val bean = res.data as IMResult
            when (bean.result) {
                0 -> {
                    val rankState = viewModel.rankState
                    val rankText = viewModel.rankText
                    // The rank flag is on only when payType is 1.
                    rankState.value = payType == 1
                    viewModel.rankText.value.toString()
                    LogHolder.logger.logInfo()
                    val prefs = SharedPrefs.getInstance("")
                    prefs.put("im_no_rank", rankText.value)
                }

                1 -> {
                    ToastUtils.showToastText("VIP7及以上才可使用")
                }

                2 -> {
                    ToastUtils.showToastText("处理失败")
                }
            }
        } else {
            val currencyState = viewModel.currencyState
            val bean = res.data as IMResult
            when (bean.result) {
                0 -> {
                    // payType 1 selects CONCH and any other value selects GOLD; the raw payType is
                    // saved as im_pay.
                    val currency = if (payType == 1) GiftSelectionState.CONCH else GiftSelectionState.GOLD
                    currencyState.value = currency
                    val prefs = viewModel.sharedPreferences
                    val editor = prefs.edit()
                    editor.putInt("im_pay", payType)
                    editor.apply()
                }

                1 -> {
                    ToastUtils.showToastText("VIP7及以上才可使用")
                    // On a refusal the currency state is reset from currentCurrency() rather than
                    // kept at the requested value.
                    currencyState.value = viewModel.currentCurrency()
                }

                2 -> {
                    ToastUtils.showToastText("处理失败")
                    currencyState.value = viewModel.currentCurrency()
                }
            }
        }
    }
}
