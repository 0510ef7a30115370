/*
 * Continuation for NewUserPackViewModel.refreshPack. invokeSuspend keeps the resumed value in
 * result, ORs the sign bit into label, and calls refreshPack again, passing this object as its
 * continuation.
 */
package billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshPackContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewUserPackViewModel viewModel;

    public RefreshPackContinuation(NewUserPackViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshPack(this);
    }
}
