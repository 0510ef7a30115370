/*
 * A no-argument action that boxes a captured int and passes it to a one-argument callback,
 * returning Unit.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    /**
     * i is the value handed to the callback; i2 only selects the switch branch.
     */
    public IntegerAction(Function1 function1, int i, int i2) {
        this.variant = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Integer.valueOf boxes the int because the callback takes an Object argument.
                Integer valueOf = Integer.valueOf(this.value);
                this.callback.invoke(valueOf);
                return unit;
            default:
                Integer valueOf2 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf2);
                return unit;
        }
    }
}
