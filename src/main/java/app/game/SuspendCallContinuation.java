/*
 * Resumes InteractiveGameRepository.loadShakeList: invokeSuspend stores the incoming value in
 * result, sets the top bit of label and calls loadShakeList on the owner again with this object.
 */
package app.game;

public final class SuspendCallContinuation extends ot.c {
    public final InteractiveGameRepository owner;
    public Object result;
    public int label;

    public SuspendCallContinuation(InteractiveGameRepository interactiveGameRepository, ot.c continuation) {
        super(continuation);
        this.owner = interactiveGameRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadShakeList(this);
    }
}
