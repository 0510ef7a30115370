/*
 * Restartable content lambda that redraws RechargeKt.LuckyDrawHint from two captured booleans,
 * passed in constructor order.
 */
package app.recharge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RechargeToggleContent implements Function2 {
    public final boolean $onCheckedChange;
    public final boolean $drawable;
    public final int $checked;

    public RechargeToggleContent(boolean first, boolean second, int changed) {
        this.$onCheckedChange = first;
        this.$drawable = second;
        this.$checked = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        // $checked holds the changed word, not a boolean. ORing it with 1 sets the force bit, so a
        // stored 2 becomes updateChangedFlags(3), while the composer's own value is dropped.
        RechargeKt.LuckyDrawHint(this.$onCheckedChange, this.$drawable, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$checked | 1));
        return Unit.INSTANCE;
    }
}
