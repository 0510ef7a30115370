/*
 * Click handler that reads recharge info and several Compose states when clicked. It then either
 * starts a recharge through RechargeViewModel or reports the selection through onChange. The
 * states are read inside invoke, not when the handler is built, so each click sees their current
 * values.
 */
package app.recharge;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RechargeCheck implements Function0 {
    public final MutableState infoState;
    public final Function2 onChange;
    public final RechargeViewModel viewModel;
    public final int amount;
    public final int type;
    public final String title;
    public final String hint;
    public final String duration;
    public final int percent;
    public final MutableState enabledState;
    public final MutableState visibleState;
    public final MutableIntState selectedState;

    public RechargeCheck(MutableState infoState, Function2 onChange, RechargeViewModel viewModel, int amount, int type, String title,
            String hint, String duration, int percent, MutableState enabledState, MutableState visibleState, MutableIntState selectedState) {
        this.infoState = infoState;
        this.onChange = onChange;
        this.viewModel = viewModel;
        this.amount = amount;
        this.type = type;
        this.title = title;
        this.hint = hint;
        this.duration = duration;
        this.percent = percent;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        RechargeInfo info = (RechargeInfo) infoState.getValue();
        // Before any RechargeInfo is available, the click does nothing.
        if (info != null) {
            boolean enabled = (Boolean) enabledState.getValue();
            MutableIntState selectedState = this.selectedState;
            // A recharge starts only when both enabledState and visibleState hold true. For
            // example, enabled true with visible false goes to onChange instead.
            if (enabled && (Boolean) this.visibleState.getValue()) {
                int selected = selectedState.getIntValue();
                int infoAmount = info.amount;
                // The selected index and the info's amount come first, followed by the fixed
                // title, hint, duration, amount, type and percent captured at construction. The
                // captured amount is separate from info.amount.
                viewModel.startRecharge(selected, infoAmount, title, hint, duration, amount, type, percent);
            } else {
                // Boxed because onChange is an untyped Function2.
                Integer selected = selectedState.getIntValue();
                Integer infoAmount = info.amount;
                this.onChange.invoke(selected, infoAmount);
            }
        }
        return Unit.INSTANCE;
    }
}
