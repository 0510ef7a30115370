/*
 * Holds the state of a suspended SmoothScrollBehavior.performScroll call, keeping label and result
 * between a suspension and its resumption.
 */
package app.profile2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public final SmoothScrollBehavior owner;
    public Object result;
    public int label;

    public ContinuationD(SmoothScrollBehavior owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Resuming calls performScroll again with this continuation, which lets the suspended call
        // continue where it stopped.
        return this.owner.performScroll(null, 0.0f, null, this);
    }
}
