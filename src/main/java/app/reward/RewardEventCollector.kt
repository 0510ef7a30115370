/*
 * Turns values from RewardFragment's view-model flows into UI actions on that fragment, with kind
 * deciding how each value is read. Kind 0 passes a sent gift to onSubmit or closes the dialog.
 * Kind 1 asks the user to confirm a purchase. Any other kind shows a simple alert with the value's
 * message.
 */
package app.reward

import com.welvidor.natives.ivp.common.util.DialogUtil
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder
import app.gift.Event as ComponentBase
import app.gift.GiftDismiss
import app.gift.Success as GiftSuccess
import app.gift2.AlertMessage
import kotlinx.coroutines.flow.FlowCollector

class RewardEventCollector(
    private val fragment: RewardFragment,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * kind decides the cast: 0 expects ComponentBase, 1 a Boolean, any other a AlertMessage. A
     * mismatched value throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only GiftSuccess and GiftDismiss lead to an action; any other event is ignored.
            0 -> when (val e = value as ComponentBase) {
                is GiftSuccess -> {
                    // Nothing happens if onSubmit was never set.
                    fragment.onSubmit?.invoke(e.gift, e.reward)
                }

                GiftDismiss -> {
                    // Allowing state loss avoids an exception when the event arrives after the
                    // fragment's state has been saved.
                    fragment.dismissAllowingStateLoss()
                }
            }

            1 -> {
                // A false value shows nothing. true: the balance is too low; confirming opens the recharge.
                if (value as Boolean) {
                    val context = fragment.requireContext()
                    // The confirm button calls buyIfEnough on the fragment's view model.
                    DialogUtil.showConfirmDialog(context, R.string.imi_roller_charge, R.string.imi_roller_charge_ok, R.string.imi_roller_charge_cancel) { _, _ ->
                        fragment.viewModel.buyIfEnough()
                    }
                }
            }

            else -> {
                val e = value as AlertMessage
                val message = e.message
                AlertDialogBuilder(fragment.requireContext()).apply {
                    title = "提示"
                    setMessage(message)
                    setPositiveButton(R.string.imi_positive_btn_text_known, null)
                    create().show()
                }
            }
        }
    }
}
