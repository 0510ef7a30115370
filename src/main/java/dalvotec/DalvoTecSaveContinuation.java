/*
 * Keeps the resume state of DalvoTecRepository.loadMyRoomBgs. invokeSuspend stores the delivered
 * result, marks label with its sign bit and calls loadMyRoomBgs again with this object.
 */
package dalvotec;

/** Continuation state for DalvoTecRepository.loadMyRoomBgs. */
public final class DalvoTecSaveContinuation extends ot.c {

    public final DalvoTecRepository repository;
    public Object result;
    public int label;

    public DalvoTecSaveContinuation(DalvoTecRepository owner, ot.c continuation) {
        super(continuation);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMyRoomBgs(this);
    }
}
