/*
 * Single callback whose behaviour is fixed by i. With 0 it shows a UiText as a toast. With 1 it
 * opens WorshipRechargeDialog and dismisses the owner when a OneShot yields true. Any other value
 * treats the argument as a clicked View and launches worshipSuperiors, throttled by the view
 * model's timestamps.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import app.lazy2.OneShot
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import kotlinx.coroutines.launch

class DialogEventHandler(
    private val dialog: WorshipDialogFragment,
    private val i: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (i) {
            0 -> ToastUtils.showToastText((arg as UiText).resolveString(dialog.requireContext()))
            // Only a true result opens the recharge dialog; false or null does nothing.
            1 -> if ((arg as OneShot<*>).take() == true) {
                // With no attached activity, no recharge dialog is shown, but the dismiss below
                // still runs.
                dialog.activity?.supportFragmentManager?.let {
                    WorshipRechargeDialog().show(
                        it,
                        null
                    )
                }
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                arg as View
                val viewModel = dialog.viewModelLazy.value
                val timestamp = System.currentTimeMillis()
                // Throttle: ignore clicks that come within the retry delay
                if (timestamp - viewModel.timestampMs >= viewModel.retryDelayMs) {
                    // Stored before launching, so later clicks measure from this one. With
                    // retryDelayMs 1000 and a click at 5000, a click at 5600 is dropped and one at
                    // 6000 runs.
                    viewModel.timestampMs = timestamp
                    viewModel.viewModelScope.launch {
                        worshipSuperiors(viewModel.worship.value)
                    }
                }
            }
        }
    }
}
