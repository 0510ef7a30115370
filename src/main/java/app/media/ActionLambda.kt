/*
 * Runs a recharge when invoked, as a no-argument function that always returns Unit. If the
 * recharge protocol was already shown and the state flag is true, the count and the amount of the
 * selected RechargeInfo go straight to the view's recharge listener. Otherwise a confirmation
 * dialog is shown whose confirm button carries a prepared RechargeAction, and the view's
 * protocol-shown flag is set and saved. Nothing happens when no RechargeInfo is selected.
 */
package app.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import app.recharge.ConfirmClickListener
import app.recharge.RechargeInfo
import com.welvidor.natives.ivp.common.pay.RechargeView
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import dialog.MessageDialogBuilder
import pay.RechargeAction

// One class for several actions; kind picks the one that runs
class ActionLambda : () -> Any {
    /**
     * Kind 3 starts a recharge. Another version's kinds 0, 1, 2 and 4 stand in ActionLambdaUnused.kt.
     */
    val kind: Int
    /**
     * Must be a RechargeView; the cast happens only when invoked, so a wrong type fails there
     * rather than at construction.
     */
    val owner: Any
    val primary: Any
    /**
     * Declared loosely but cast to MutableIntState on each call; its intValue is the count passed
     * along with the amount.
     */
    val secondary: Any
    /**
     * Its value must be a non-null Boolean; together with the view's protocolShown it decides
     * between paying directly and asking first.
     */
    val state: MutableState<Any?>

    override fun invoke(): Any {
        // The when has only an else branch, so any kind value takes this recharge path.
        return when (kind) {
            else -> {
                val view = owner as RechargeView
                val selected = primary as MutableState<Any?>
                val count = secondary as MutableIntState
                if (view.protocolShown && (state.value as Boolean)) {
                    val value = selected.value as RechargeInfo?
                    if (value != null) {
                        val listener = view.rechargeListener
                        if (listener != null) {
                            listener.onRecharge(count.intValue, value.amount)
                        }
                    }
                } else {
                    val value = selected.value as RechargeInfo?
                    if (value != null) {
                        // Built before the dialog so the confirm listener can run it; the
                        // listener's second argument is 1 for the common dialog and 0 for the
                        // builder dialog.
                        val action = RechargeAction(count.intValue, value.amount, 1, view)
                        if (view.useCommonDialog.value as Boolean) {
                            IvpCommonUtils.showConfirmDialog(
                                view.context,
                                "\u60a8\u5fc5\u987b\u5b8c\u6574\u9605\u8bfb\u5e76\u540c\u610f\u300a\u661f\u6cb3\u5145\u503c\u534f\u8bae\u300b\u624d\u80fd\u8fdb\u884c\u5145\u503c\u64cd\u4f5c\uff0c\u662f\u5426\u540c\u610f\u534f\u8bae\u5e76\u7ee7\u7eed\u5145\u503c\u64cd\u4f5c\uff1f",
                                R.string.imi_common_button_ok,
                                R.string.imi_common_button_cancel,
                                ConfirmClickListener(action, 1),
                            )
                        } else {
                            val builder = MessageDialogBuilder(view.context)
                            builder.message = "\u60a8\u5fc5\u987b\u5b8c\u6574\u9605\u8bfb\u5e76\u540c\u610f\u300a\u661f\u6cb3\u5145\u503c\u534f\u8bae\u300b\u624d\u80fd\u8fdb\u884c\u5145\u503c\u64cd\u4f5c\uff0c\u662f\u5426\u540c\u610f\u534f\u8bae\u5e76\u7ee7\u7eed\u5145\u503c\u64cd\u4f5c\uff1f"
                            builder.messageGravity = 8388611
                            builder.setNegativeButton(R.string.imi_common_button_cancel, null)
                            builder.setPositiveButton(R.string.imi_common_button_ok, ConfirmClickListener(action, 0))
                            builder.create().show()
                        }
                        // The flag is set when the dialog is shown, not when it is confirmed, so
                        // the next call with a true state skips the dialog even after a cancel;
                        // apply writes the preference asynchronously.
                        if (!view.protocolShown) {
                            view.protocolShown = true
                            val editor = view.sp.edit()
                            editor.putBoolean("show_protocol_dia", true)
                            editor.apply()
                        }
                    }
                }
                Unit
            }
        }
    }

    constructor(owner: Any, state: MutableState<Any?>, primary: MutableState<Any?>, secondary: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.state = state
        this.primary = primary
        this.secondary = secondary
    }
}
