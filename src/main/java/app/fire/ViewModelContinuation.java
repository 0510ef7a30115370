/*
 * Resumes FireViewModel.loadCache: invokeSuspend saves the incoming value in result, sets the top
 * bit of state and calls loadCache on the owner again with this object; the viewModel field is not
 * touched here.
 */
package app.fire;

public final class ViewModelContinuation extends ot.c {
    public final FireViewModel owner;
    public Object result;
    public FireViewModel viewModel;
    public int state;

    public ViewModelContinuation(FireViewModel fireViewModel, ot.c continuation) {
        super(continuation);
        this.owner = fireViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadCache(this);
    }
}
