/*
 * Resumes FireBoxRepository.fetchFireBoxes: invokeSuspend records the incoming value in result,
 * sets the top bit of label and calls that method on the owner again with this object.
 */
package app.fire;

public final class ItemContinuation extends ot.c {
    public final FireBoxRepository owner;
    public Object result;
    public int label;

    public ItemContinuation(FireBoxRepository fireBoxRepository, ot.c continuation) {
        super(continuation);
        this.owner = fireBoxRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFireBoxes(this);
    }
}
