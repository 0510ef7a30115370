/*
 * Suspension state for BindAccountViewModel.checkBindStatus. It keeps the resumed result and the
 * state label, and when resumed it calls that function again with itself.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BindAccountViewModel viewModel;

    public BindStatusContinuation(BindAccountViewModel bindAccountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bindAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so checkBindStatus reuses this object instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        return BindAccountViewModel.checkBindStatus(this.viewModel, this);
    }
}
