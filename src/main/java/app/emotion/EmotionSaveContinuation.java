/*
 * Continuation that feeds a resumed value back into EmotionHistoryViewModel.fetchHistoryPrefs,
 * carrying its result and label between calls.
 */
package app.emotion;

import app.core.SuspendContinuation;

public final class EmotionSaveContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final EmotionHistoryViewModel owner;

    public EmotionSaveContinuation(EmotionHistoryViewModel owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so a label of 1 becomes 0x80000001 and its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return EmotionHistoryViewModel.fetchHistoryPrefs(this.owner, this);
    }
}
