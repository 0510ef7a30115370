/*
 * Click wrapper compared against throttleState, a timestamp it both reads and writes, so wrappers
 * built on the same state throttle together.
 */
package ui.compose;

import androidx.compose.runtime.MutableLongState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Runs the action at most once per second, based on the last click time kept in the state. */
public final class ThrottledClickAction implements Function0 {
    public final int kind;
    public final MutableLongState throttleState;
    public final Function0 action;

    public ThrottledClickAction(MutableLongState throttleState, Function0 action, int kind) {
        this.kind = kind;
        this.throttleState = throttleState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        MutableLongState timestampState = this.throttleState;
        Function0 function0 = this.action;
        // Both kinds behave the same. Skipped clicks leave the stored time alone, so the window
        // counts from the last run: with 5000 stored, a click at 5600 is dropped (600 < 1000) and
        // one at 6000 runs and stores 6000.
        switch (this.kind) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - timestampState.getLongValue() >= 1000L) {
                    timestampState.setLongValue(currentTimeMillis);
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - timestampState.getLongValue() >= 1000L) {
                    timestampState.setLongValue(currentTimeMillis2);
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
