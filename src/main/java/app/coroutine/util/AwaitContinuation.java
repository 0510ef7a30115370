/*
 * Continuation for NetworkHelper.getAudienceList. On resume it stores the result, sets the sign
 * bit of label, and calls getAudienceList again with null, three zeros and itself.
 */
package app.coroutine.util;

import app.core.SuspendContinuation;
import app.network3.NetworkHelper;

public final class AwaitContinuation extends SuspendContinuation {
    public int label;
    public final NetworkHelper owner;
    public Object result;

    public AwaitContinuation(NetworkHelper networkHelper, SuspendContinuation continuation) {
        super(continuation);
        this.owner = networkHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.getAudienceList(null, 0, 0, 0, this);
    }
}
