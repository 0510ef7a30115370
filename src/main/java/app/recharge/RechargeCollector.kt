/*
 * Applies values emitted by the recharge dialog fragment's flows to its views, and the kind sets
 * how each value is read. Kind 0 carries pay info, and a null value for it dismisses the fragment.
 * Kind 1 carries optional extra info. Every other kind carries a first-recharge pack list, which
 * either builds a header or clears it. All branches reach the views through fragment.binding!!, so
 * emits must arrive while the binding is set.
 */
package app.recharge

import android.widget.FrameLayout
import com.welvidor.natives.ivp.common.bean.response.ChargeTypeResponseBean
import com.welvidor.natives.ivp.common.pay.FirstRechargeHeaderView
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.pay.RechargeAdditionalInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the values shown by BaseRechargeDialogFragment and updates its views.
 */
class RechargeCollector(
    private val fragment: BaseRechargeDialogFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val info = value as ChargeTypeResponseBean?
                if (info == null) {
                    // dismissAllowingStateLoss lets the dismissal go ahead even after the
                    // fragment's state has been saved, where a plain dismiss would throw.
                    fragment.dismissAllowingStateLoss()
                } else {
                    (fragment.binding!!.rechargeView as RechargeView).setPayInfo(info)
                }
            }
            1 -> {
                val additionalInfo = value as RechargeAdditionalInfo?
                if (additionalInfo != null) {
                    (fragment.binding!!.rechargeView as RechargeView).setAdditionalInfo(additionalInfo)
                }
            }
            else -> {
                val bestPackList = value as List<FirstRechargePackInfo>?
                if (bestPackList != null && bestPackList.isNotEmpty()) {
                    val context = fragment.requireContext()
                    val header = FirstRechargeHeaderView(context)
                    header.setPackList(bestPackList)
                    val rechargeInfo = (fragment.binding!!.rechargeView as RechargeView).rechargeInfo
                    // The new header starts from the amount and gold already selected in the
                    // recharge view, so it matches the current choice when it appears.
                    header.updateForAmount(rechargeInfo.amount, rechargeInfo.gold)
                    fragment.firstRechargeHeader = header
                    val headerContainer = fragment.binding!!.headerContainer as FrameLayout
                    // The container is cleared before the header is added, so repeated emits never
                    // stack more than one header.
                    headerContainer.removeAllViews()
                    headerContainer.addView(fragment.firstRechargeHeader)
                } else {
                    if ((fragment.binding!!.headerContainer as FrameLayout).childCount != 0) {
                        (fragment.binding!!.headerContainer as FrameLayout).removeAllViews()
                    }
                    // The field is nulled for both a null and an empty list, which keeps it in
                    // step with the emptied container.
                    fragment.firstRechargeHeader = null
                }
            }
        }
    }
}
