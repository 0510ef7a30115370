/*
 * Continuation for RecommendCollector.collectResult, with slots for an HttpResult.Success and a
 * MutableLiveData alongside the resumed value; resuming stores the value, sets the sign bit of
 * label and calls collectResult on the same collector with a null first argument and this frame.
 */
package app.livehome;

import androidx.lifecycle.MutableLiveData;
import com.welvidor.natives.ivp.common.bean.HttpResult;

import app.continuation.Resumable;
import app.core.SuspendContinuation;

public final class SuspendResultContinuation extends SuspendContinuation {
    public Object result;
    public final RecommendCollector this$0;
    public HttpResult.Success success;
    public MutableLiveData pendingValue;
    public int label;

    public SuspendResultContinuation(RecommendCollector recommendCollector, Resumable continuation) {
        super(continuation);
        this.this$0 = recommendCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectResult(null, this);
    }
}
