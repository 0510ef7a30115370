/*
 * Compose lambda that draws RechargeUiKt.BalanceCard with the stored enabled flag and start and
 * end colours.
 */
package app.recharge;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class GradientColors implements Function2 {
    public final boolean enabled;
    public final long startColor;
    public final long endColor;

    public GradientColors(int mask, long startColor, long endColor, boolean enabled) {
        this.enabled = enabled;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The changed flags for BalanceCard come from updateChangedFlags(1), not from the incoming
        // integer.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        RechargeUiKt.BalanceCard(enabled, startColor, this.endColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
