/*
 * Restartable content lambda that redraws the agreement section. It calls
 * RechargeKt.ProtocolAgreement with the visible and read-only flags, a dismiss callback and a
 * confirm callback.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RechargeProtocolContent implements Function2 {
    public final boolean $visible;
    public final Function1 $onDismiss;
    public final Function0 $onConfirm;
    public final boolean $readOnly;
    public final int $$changed;

    public RechargeProtocolContent(boolean visible, Function1 onDismiss, Function0 onConfirm, boolean readOnly, int changed) {
        this.$visible = visible;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$readOnly = readOnly;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The composer's changed argument is unboxed, so a non-Integer value fails, but its value
        // is dropped. The stored $$changed, with the force bit set, drives the call.
        RechargeKt.ProtocolAgreement(this.$visible, this.$onDismiss, this.$onConfirm, this.$readOnly, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
