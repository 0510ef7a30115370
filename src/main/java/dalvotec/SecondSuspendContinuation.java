/*
 * Keeps the resume state of the static DalvoTecViewModel.refreshMyRoomBgs. invokeSuspend stores
 * the result, sets the sign bit of label and re-enters refreshMyRoomBgs with the view model and
 * this object.
 */
package dalvotec;

/** Continuation state for DalvoTecViewModel.refreshMyRoomBgs. */
public final class SecondSuspendContinuation extends ot.c {

    public final DalvoTecViewModel viewModel;
    public Object result;
    public int label;

    public SecondSuspendContinuation(DalvoTecViewModel owner, ot.c continuation) {
        super(continuation);
        this.viewModel = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DalvoTecViewModel.refreshMyRoomBgs(this.viewModel, this);
    }
}
