/*
 * Function0 that writes a captured int into a MutableIntState when it is invoked.
 */
package app.report;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands roomId to roomState.setIntValue; every switchId takes the same path and returns Unit.
 */
public final class RoomStateCallback implements Function0 {

    public final int switchId;
    public final int roomId;
    public final MutableIntState roomState;

    /**
     * Argument order differs from field order: i is the value to write and r2_2Var is the target
     * state.
     */
    public RoomStateCallback(int i, MutableIntState r2_2Var, int id) {
        this.switchId = id;
        this.roomId = i;
        this.roomState = r2_2Var;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                // Each invocation writes the same captured value, so calling it again leaves the
                // state at roomId.
                this.roomState.setIntValue(this.roomId);
                break;
            default:
                this.roomState.setIntValue(this.roomId);
                break;
        }
        return Unit.INSTANCE;
    }
}
