package dalvotec;

import com.welvidor.ivp.core.api.model.NetDalvoTec;

/** Continuation state for DalvoTecRepository.loadRoomBgs. */
public final class DalvoTecLoadContinuation extends ot.c {

    public final DalvoTecRepository repository;
    public Object result;
    public int label;
    public String text;
    public NetDalvoTec dalvoTec;

    public DalvoTecLoadContinuation(DalvoTecRepository owner, ot.c continuation) {
        super(continuation);
        this.repository = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering loadRoomBgs. text and dalvoTec are kept on
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadRoomBgs(this);
    }
}
