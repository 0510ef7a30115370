package app.recharge;

import androidx.compose.runtime.r2_2;

import com.welvidor.natives.ivp.common.pay.RechargeView;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Writes the received int into the state. The default variant also touches RechargeView first.
 */
public final class SelectedIndexSetter implements Function1 {
    public final int variant;
    public final r2_2 state;

    public SelectedIndexSetter(r2_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        r2_2 state = this.state;
        // Unboxing throws if the input is null.
        int intValue = (Integer) o;
        switch (variant) {
            case 0:
                state.l(intValue);
                return unit;
            default:
                {
                    // Touches RechargeView so its static state is initialised.
                    int marker = RechargeView.initMarker;
                    state.l(intValue);
                    return unit;
                }
        }
    }
}
