/*
 * Continuation object for the static GiftViewModel.fetchStoreGifts, holding the resumed result and
 * the label for one view model.
 */
package gift;

import app.core.SuspendContinuation;

public final class ResumeContinuation extends SuspendContinuation {

    public Object result;

    public int label;

    public final GiftViewModel viewModel;

    public ResumeContinuation(GiftViewModel viewModel, SuspendContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The call is static, so the view model is passed explicitly along with this continuation.
        return GiftViewModel.fetchStoreGifts(this.viewModel, this);
    }
}
