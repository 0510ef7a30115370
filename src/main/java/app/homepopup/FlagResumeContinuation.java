/*
 * Continuation bound to a HomePopupLoader. invokeSuspend stores the resume value, sets the sign
 * bit of label and calls showWelcome again with 0 and itself.
 */
package app.homepopup;

import app.core.SuspendContinuation;

public final class FlagResumeContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final HomePopupLoader this$0;

    public FlagResumeContinuation(HomePopupLoader $receiver, SuspendContinuation $completion) {
        this.this$0 = $receiver;
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.showWelcome(0, this);
    }
}
