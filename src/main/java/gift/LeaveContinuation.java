package gift;

import app.core.SuspendContinuation;

/**
 * Saves requestGiftStoreHttp state across a suspension; invokeSuspend re-enters that method with
 * this object as its continuation.
 */
public final class LeaveContinuation extends SuspendContinuation {

    public Object result;

    public int label;

    public final GiftViewModel viewModel;

    public LeaveContinuation(GiftViewModel viewModel, SuspendContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.requestGiftStoreHttp(this);
    }
}
