/*
 * Keeps the resume state of the static DalvoTecViewModel.refreshRoomBgs. invokeSuspend stores the
 * result, sets the sign bit of label and re-enters refreshRoomBgs with the view model and this
 * object.
 */
package dalvotec;

/** Continuation state for DalvoTecViewModel.refreshRoomBgs. */
public final class FirstSuspendContinuation extends ot.c {

    public final DalvoTecViewModel viewModel;
    public Object result;
    public int label;

    public FirstSuspendContinuation(DalvoTecViewModel owner, ot.c continuation) {
        super(continuation);
        this.viewModel = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return DalvoTecViewModel.refreshRoomBgs(this.viewModel, this);
    }
}
