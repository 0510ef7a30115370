package dalvotec;

/** Continuation state for DalvoTecRepository.useDalvoTec. */
public final class DalvoTecRefreshContinuation extends ot.c {

    public final DalvoTecRepository repository;
    public Object result;

    public int label;
    public int index;

    public DalvoTecRefreshContinuation(DalvoTecRepository owner, ot.c continuation) {
        super(continuation);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label. useDalvoTec is re-entered with a fixed 0 and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.useDalvoTec(0, this);
    }
}
