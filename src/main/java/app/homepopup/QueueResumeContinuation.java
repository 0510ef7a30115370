/*
 * Continuation bound to a HomePopupLoader. invokeSuspend stores the resume value, sets the sign
 * bit of label and calls buildQueue again with null and itself. L$0 is typed as a
 * LinkedBlockingDeque and I$0 as an int.
 */
package app.homepopup;

import app.core.SuspendContinuation;

import java.util.concurrent.LinkedBlockingDeque;

public final class QueueResumeContinuation extends SuspendContinuation {
    public LinkedBlockingDeque L$0;
    public int I$0;
    public Object result;
    public int label;
    public final HomePopupLoader this$0;

    public QueueResumeContinuation(HomePopupLoader $receiver, SuspendContinuation $completion) {
        this.this$0 = $receiver;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildQueue(null, this);
    }
}
