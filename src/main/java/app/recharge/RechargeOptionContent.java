/*
 * Restartable content lambda that redraws one payment-channel row. It calls RechargeKt.PayWayItem
 * with the captured modifier, the channel, five boolean flags and the selection callback.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RechargeOptionContent implements Function2 {
    public final androidx.compose.ui.Modifier $option;
    public final PayChannel $payRequest;
    public final boolean $selected;
    public final boolean $enabled;
    public final boolean $checked;
    public final boolean $loading;
    public final boolean $highlighted;
    public final Function0 $onSelect;
    public final int $$changed;
    /**
     * $$changed1 is passed through untouched, while $$changed first gets the force bit and then
     * goes through updateChangedFlags.
     */
    public final int $$changed1;

    /**
     * The parameters map one to one, in order, onto the fields, and invoke passes them on in that
     * same order.
     */
    public RechargeOptionContent(androidx.compose.ui.Modifier modifier, PayChannel payRequest, boolean selected, boolean enabled, boolean checked, boolean loading, boolean highlighted, Function0 onSelect, int changed, int changed1) {
        this.$option = modifier;
        this.$payRequest = payRequest;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$loading = loading;
        this.$highlighted = highlighted;
        this.$onSelect = onSelect;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The composer's changed value is discarded, and only the flags captured at construction
        // drive this call. For example, a stored $$changed of 6 becomes updateChangedFlags(7).
        RechargeKt.PayWayItem(this.$option, this.$payRequest, this.$selected, this.$enabled, this.$checked, this.$loading, this.$highlighted, this.$onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
