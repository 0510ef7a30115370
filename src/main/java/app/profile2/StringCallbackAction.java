/*
 * Passes the stored string to the stored one-argument callback and returns Unit. The three index
 * branches do the same thing, so index does not change the outcome.
 */
package app.profile2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final String value;

    public StringCallbackAction(String value, int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The callback's return value is discarded, and a null callback would throw
                // NullPointerException.
                this.callback.invoke(this.value);
                break;
            case 1:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
