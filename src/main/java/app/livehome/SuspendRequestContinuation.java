/*
 * Continuation for CarService.fetchCarInfo: on resume it stores the value, sets the sign bit of
 * label and calls fetchCarInfo again on the same service with this frame as its continuation.
 */
package app.livehome;

import app.core.SuspendContinuation;
import app.service.CarService;

public final class SuspendRequestContinuation extends SuspendContinuation {
    public Object result;
    public final CarService this$0;
    public int label;

    public SuspendRequestContinuation(CarService carService, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = carService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCarInfo(0, null, this);
    }
}
