package app.gift;

import app.core.SuspendContinuation;

/**
 * Saves createPayload state across a suspension; invokeSuspend re-enters createPayload with this
 * object as its continuation.
 */
public final class FetchContinuation extends SuspendContinuation {

    public Object result;

    public int label;

    public final GiftDialogViewModel viewModel;

    public FetchContinuation(GiftDialogViewModel viewModel, SuspendContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.createPayload(this);
    }
}
