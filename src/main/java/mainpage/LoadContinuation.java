/*
 * Continuation frame for the static MainViewModel.fetchMainTabs: when resumed, it stores the
 * value, sets the sign bit of label, and calls that method again with the owner and itself.
 */
package mainpage;

import app.core.SuspendContinuation;

public final class LoadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final MainViewModel owner;

    public LoadContinuation(MainViewModel mainViewModel, SuspendContinuation continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.fetchMainTabs(this.owner, this);
    }
}
