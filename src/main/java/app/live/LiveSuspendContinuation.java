/*
 * The continuation for StateCollector.fetchWhenLoggedIn. Each resume records the result, sets
 * label's sign bit, and calls fetchWhenLoggedIn again with a null first argument and this
 * continuation. Nothing in this class reads liveData.
 */
package app.live;

import androidx.lifecycle.MutableLiveData;
import app.core.SuspendContinuation;
import app.ui.StateCollector;

import kotlin.coroutines.Continuation;

public final class LiveSuspendContinuation extends SuspendContinuation {
    public final StateCollector owner;

    public MutableLiveData liveData;
    public Object result;
    public int label;

    public LiveSuspendContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);

        this.owner = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.fetchWhenLoggedIn(null, this);
    }
}
