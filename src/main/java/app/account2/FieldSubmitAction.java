/*
 * A zero-argument action that reads the current values of two Compose state holders. It passes
 * both to a two-argument submit callback, first state first.
 */
package app.account2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldSubmitAction implements Function0 {
    public final int kind;
    public final Function2 onSubmit;
    public final MutableState firstState;
    public final MutableState secondState;

    public FieldSubmitAction(Function2 function2, MutableState first, MutableState second, int i) {
        this.kind = i;
        this.onSubmit = function2;
        this.firstState = first;
        this.secondState = second;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState second = this.secondState;
        MutableState first = this.firstState;
        switch (i) {
            case 0:
                // Both values are cast to String, so each state must hold a String or null.
                // Otherwise the call throws ClassCastException.
                this.onSubmit.invoke((String) first.getValue(), (String) second.getValue());
                return Unit.INSTANCE;
            // Every kind other than 0 does the same as kind 0.
            default:
                this.onSubmit.invoke((String) first.getValue(), (String) second.getValue());
                return Unit.INSTANCE;
        }
    }
}
