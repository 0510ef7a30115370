/*
 * Compose callback that stores its Integer argument in a MutableIntState; for example, an argument
 * of 2 sets the state to 2.
 */
package app.recharge;

import androidx.compose.runtime.MutableIntState;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectedIndexSetter implements Function1 {
    public final int variant;
    public final MutableIntState state;

    public SelectedIndexSetter(MutableIntState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableIntState state = this.state;
        // Unboxing happens before the switch, so a null argument throws NullPointerException
        // whatever the variant.
        int intValue = (Integer) o;
        switch (variant) {
            case 0:
                // Variant 0 sets the state without touching RechargeView.
                state.setIntValue(intValue);
                return unit;
            default:
                {
                    // Touches RechargeView so its static state is initialised.
                    int marker = RechargeView.$stable;
                    state.setIntValue(intValue);
                    return unit;
                }
        }
    }
}
