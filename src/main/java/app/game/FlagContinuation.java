/*
 * Resumes InteractiveGameRepository.loadGameList: invokeSuspend stores the incoming value in
 * result, sets the top bit of state and calls loadGameList on the owner with null, false and
 * itself; the flag field is not touched here.
 */
package app.game;

public final class FlagContinuation extends ot.c {
    public final InteractiveGameRepository owner;
    public Object result;
    public boolean flag;
    public int state;

    public FlagContinuation(InteractiveGameRepository interactiveGameRepository, ot.c continuation) {
        super(continuation);
        this.owner = interactiveGameRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadGameList(null, false, this);
    }
}
