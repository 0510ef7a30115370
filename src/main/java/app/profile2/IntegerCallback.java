/*
 * A no-argument callback that passes its stored int, boxed, to a captured one-argument function
 * and then returns Unit.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final int value;

    /**
     * i is forwarded on each call; i2 picks the switch branch.
     */
    public IntegerCallback(Function1 function1, int i, int i2) {
        this.variant = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The value is boxed fresh on every invocation; Integer.valueOf may hand back a
                // cached instance for small numbers.
                Integer valueOf = Integer.valueOf(this.value);
                this.callback.invoke(valueOf);
                break;
            default:
                Integer valueOf2 = Integer.valueOf(this.value);
                this.callback.invoke(valueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
