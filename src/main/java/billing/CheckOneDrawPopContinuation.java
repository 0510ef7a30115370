/*
 * Resumes NewUserPackViewModel.checkOneDrawPop after a suspension: invokeSuspend stores the
 * resumed value in result, ORs the sign bit into label, and calls checkOneDrawPop again with this
 * same object.
 */
package billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckOneDrawPopContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewUserPackViewModel viewModel;

    public CheckOneDrawPopContinuation(NewUserPackViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkOneDrawPop(this);
    }
}
