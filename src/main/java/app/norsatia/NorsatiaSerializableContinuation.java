/*
 * Resume point for LotteryViewModel.postFormSafely. It stores the resumed value and sets the sign
 * bit of label before re-entering postFormSafely with null arguments.
 */
package app.norsatia;

import java.io.Serializable;

public final class NorsatiaSerializableContinuation extends ot.c {
    public Object result;
    public int label;
    public final LotteryViewModel owner;

    public NorsatiaSerializableContinuation(LotteryViewModel lotteryViewModel, ot.c suspendContinuation) {
        super(suspendContinuation);
        this.owner = lotteryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Serializable postFormSafely;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        postFormSafely = LotteryViewModel.postFormSafely(this.owner, null, null, this);
        // The COROUTINE_SUSPENDED marker is passed through unchanged; any finished result is
        // wrapped in a new gt.j_2.
        return postFormSafely == nt.a_2.COROUTINE_SUSPENDED ? postFormSafely : new gt.j_2(postFormSafely);
    }
}
