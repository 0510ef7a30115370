package app.report;

import androidx.compose.runtime.r2_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands roomId to roomState.l; every switchId takes the same path and returns Unit.
 */
public final class RoomStateCallback implements Function0 {

    public final int switchId;
    public final int roomId;
    public final r2_2 roomState;

    public RoomStateCallback(int i, r2_2 r2_2Var, int id) {
        this.switchId = id;
        this.roomId = i;
        this.roomState = r2_2Var;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                this.roomState.l(this.roomId);
                break;
            default:
                this.roomState.l(this.roomId);
                break;
        }
        return Unit.INSTANCE;
    }
}
