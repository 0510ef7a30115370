/*
 * Continuation for the static ShareViewModel.fetchBasicInfo. invokeSuspend stores the resumed
 * value, ORs the sign bit into label, and calls fetchBasicInfo again with the held view model and
 * itself.
 */
package share;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBasicInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareViewModel viewModel;

    public FetchBasicInfoContinuation(ShareViewModel shareViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = shareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return ShareViewModel.fetchBasicInfo(this.viewModel, this);
    }
}
