/*
 * Holds the state of a suspended ScrollFlingBehavior.onPostFling call, keeping label, result and
 * the float progress between a suspension and its resumption.
 */
package app.profile2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationC extends ContinuationImpl {
    public final ScrollFlingBehavior owner;
    public float progress;
    public Object result;
    public int label;

    public ContinuationC(ScrollFlingBehavior owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        // Resuming calls onPostFling again with this continuation, which lets the suspended call
        // continue where it stopped.
        return this.owner.onPostFling(0L, 0L, this);
    }
}
