/*
 * Continuation for LiveRecommendViewModel.pickEmceesByIds that holds the view model, a list slot
 * and the resumed value, and re-enters that method passing itself.
 */
package app.livehome;

import app.core.SuspendContinuation;

import java.util.ArrayList;

public final class SuspendListContinuation extends SuspendContinuation {
    public ArrayList list;
    public Object result;
    public final LiveRecommendViewModel this$0;
    public int label;

    public SuspendListContinuation(LiveRecommendViewModel liveRecommendViewModel, SuspendContinuation continuation) {
        super(continuation);
        this.this$0 = liveRecommendViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label on each resume gives the re-entered method a way to tell a
        // resume from a first call.
        this.label |= Integer.MIN_VALUE;
        return LiveRecommendViewModel.pickEmceesByIds(this.this$0, null, null, this);
    }
}
